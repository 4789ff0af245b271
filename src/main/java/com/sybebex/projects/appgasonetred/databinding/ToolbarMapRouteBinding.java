/*
 * Inflates or wraps the toolbar_map_route layout and gives typed access to its LinearLayout root
 * and four required children: ImageView iviBack, the Toolbar, TextView tviHelp and View vKitkat.
 * Both inflate overloads end in bind, which finds every child by id before it calls the private
 * constructor, so a returned binding holds no null field. A layout lacking one of those ids makes
 * bind throw instead.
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

public final class ToolbarMapRouteBinding implements ViewBinding {
    /**
     * This is the view bind received, cast to LinearLayout, so the layout root must be a
     * LinearLayout or bind raises a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iviBack;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView tviHelp;

    @NonNull
    public final View vKitkat;

    private ToolbarMapRouteBinding(@NonNull LinearLayout rootView, @NonNull ImageView iviBack,
            @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView tviHelp,
            @NonNull View vKitkat) {
        this.rootView = rootView;
        this.iviBack = iviBack;
        this.toolbar = toolbar;
        this.tviHelp = tviHelp;
        this.vKitkat = vKitkat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarMapRouteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always unattached here, and a non-null parent only supplies layout params.
        // Calling with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.toolbar_map_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarMapRouteBinding bind(@NonNull View rootView) {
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

            id = R.id.tviHelp;
            TextView tviHelp = ViewBindings.findChildViewById(rootView, id);
            if (tviHelp == null) {
                break missingId;
            }

            id = R.id.vKitkat;
            View vKitkat = ViewBindings.findChildViewById(rootView, id);
            if (vKitkat == null) {
                break missingId;
            }

            return new ToolbarMapRouteBinding((LinearLayout) rootView, iviBack, toolbar, tviHelp,
                    vKitkat);
        }
        // id still holds the lookup that failed, so if tviHelp was missing the message names
        // R.id.tviHelp in the form package:id/tviHelp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
