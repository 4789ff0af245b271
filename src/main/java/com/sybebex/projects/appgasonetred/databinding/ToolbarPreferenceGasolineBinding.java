/*
 * Binds the toolbar_preference_gasoline layout, exposing its LinearLayout root and three required
 * children: ImageView iviBack, the Toolbar and View vKitkat. Each inflate overload inflates the
 * layout and then delegates to bind. bind checks the ids in that order and builds the binding
 * through the private constructor only when all three are found, throwing otherwise.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class ToolbarPreferenceGasolineBinding implements ViewBinding {
    /**
     * This must be a LinearLayout at bind time, because the cast in bind fails for any other root
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iviBack;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final View vKitkat;

    private ToolbarPreferenceGasolineBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iviBack, @NonNull androidx.appcompat.widget.Toolbar toolbar,
            @NonNull View vKitkat) {
        this.rootView = rootView;
        this.iviBack = iviBack;
        this.toolbar = toolbar;
        this.vKitkat = vKitkat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarPreferenceGasolineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPreferenceGasolineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent, if given, only shapes
        // layout params. The addView below needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.toolbar_preference_gasoline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarPreferenceGasolineBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out to the error.
        int id;
        missingId: {
            id = R.id.iviBack;
            ImageView iviBack = ViewBindings.findChildViewById(rootView, id);
            if (iviBack == null) {
                break missingId;
            }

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

            return new ToolbarPreferenceGasolineBinding((LinearLayout) rootView, iviBack, toolbar,
                    vKitkat);
        }
        // Execution reaches this point only through a break, with id set to the child that was not
        // found. For example, id is R.id.toolbar when iviBack exists but the toolbar does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
