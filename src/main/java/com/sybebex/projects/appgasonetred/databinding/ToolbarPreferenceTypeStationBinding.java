/*
 * Binds the toolbar_preference_type_station layout, offering its LinearLayout root plus two
 * required children, the Toolbar and View vKitkat. inflate creates the view tree and passes it to
 * bind. bind looks up the Toolbar first, then vKitkat, and constructs the binding only when both
 * exist.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class ToolbarPreferenceTypeStationBinding implements ViewBinding {
    /**
     * getRoot returns this view, and the cast in bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final View vKitkat;

    private ToolbarPreferenceTypeStationBinding(@NonNull LinearLayout rootView,
            @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull View vKitkat) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.vKitkat = vKitkat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarPreferenceTypeStationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root comes back detached, with no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPreferenceTypeStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, which throws on a null parent if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_preference_type_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarPreferenceTypeStationBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out to the error.
        int id;
        missingId: {
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vKitkat;
            View vKitkat = ViewBindings.findChildViewById(rootView, id);
            if (vKitkat == null) {
                break missingId;
            }

            return new ToolbarPreferenceTypeStationBinding((LinearLayout) rootView, toolbar,
                    vKitkat);
        }
        // Because the Toolbar is checked first, a layout missing both children reports
        // R.id.toolbar, which getResourceName formats as package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
