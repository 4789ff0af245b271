/*
 * Binds the toolbar_route layout, giving typed fields for its LinearLayout root and four required
 * children: ImageView iviBack, the Toolbar, TextView tviOk and View vKitkat. Callers either
 * inflate the layout through an inflate overload or wrap an existing view with bind. Both routes
 * end in bind, which looks up the ids in that order and builds the binding through the private
 * constructor only when none is missing.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class ToolbarRouteBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast there to LinearLayout, and any other root type makes
     * bind throw a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iviBack;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView tviOk;

    @NonNull
    public final View vKitkat;

    private ToolbarRouteBinding(@NonNull LinearLayout rootView, @NonNull ImageView iviBack,
            @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView tviOk,
            @NonNull View vKitkat) {
        this.rootView = rootView;
        this.iviBack = iviBack;
        this.toolbar = toolbar;
        this.tviOk = tviOk;
        this.vKitkat = vKitkat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // This produces a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarRouteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets this method control attachment, and the parent
        // only informs layout params. A true attachToParent with a null parent fails on addView.
        View root = inflater.inflate(R.layout.toolbar_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarRouteBinding bind(@NonNull View rootView) {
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

            id = R.id.tviOk;
            TextView tviOk = ViewBindings.findChildViewById(rootView, id);
            if (tviOk == null) {
                break missingId;
            }

            id = R.id.vKitkat;
            View vKitkat = ViewBindings.findChildViewById(rootView, id);
            if (vKitkat == null) {
                break missingId;
            }

            return new ToolbarRouteBinding((LinearLayout) rootView, iviBack, toolbar, tviOk,
                    vKitkat);
        }
        // Lookups stop at the first miss, so if iviBack and the Toolbar are both absent, only
        // R.id.iviBack is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
