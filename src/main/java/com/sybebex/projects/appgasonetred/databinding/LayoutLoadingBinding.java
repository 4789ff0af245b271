/*
 * Wraps the layout_loading layout, whose root is a RelativeLayout and is also its only bound view,
 * so bind does no child lookups and cannot fail for a missing id.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybebex.projects.appgasonetred.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlayLoading;

    private LayoutLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlayLoading) {
        this.rootView = rootView;
        // rlayLoading and rootView are set to the same object, so changes made through either
        // field affect the one root view.
        this.rlayLoading = rlayLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java; without this check a null root would
        // produce a binding with null fields instead of failing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RelativeLayout rlayLoading = (RelativeLayout) rootView;

        return new LayoutLoadingBinding((RelativeLayout) rootView, rlayLoading);
    }
}
