/*
 * Binds the toolbar_search_address layout and returns typed references to its LinearLayout root
 * and four required children: ImageView iviBack, the Toolbar, TextView tviOk and View vKitkat.
 * Inflation and binding are split so an already-inflated view can be wrapped with bind alone. bind
 * resolves each id in turn and calls the private constructor only after all four are found, which
 * keeps every public field non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class ToolbarSearchAddressBinding implements ViewBinding {
    /**
     * This holds the view given to bind after its cast to LinearLayout, and any other root type
     * fails that cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iviBack;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tviOk;

    @NonNull
    public final View vKitkat;

    private ToolbarSearchAddressBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iviBack, @NonNull Toolbar toolbar, @NonNull TextView tviOk,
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
    public static ToolbarSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with a null parent and no attachment, so the caller must add getRoot() to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root, and a non-null parent only sets layout params.
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.toolbar_search_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSearchAddressBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out to the error.
        int id;
        missingId: {
            id = R.id.iviBack;
            ImageView iviBack = ViewBindings.findChildViewById(rootView, id);
            if (iviBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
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

            return new ToolbarSearchAddressBinding((LinearLayout) rootView, iviBack, toolbar, tviOk,
                    vKitkat);
        }
        // This is the resource name of the missing id, for example package:id/vKitkat when the
        // first three children exist but vKitkat does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
