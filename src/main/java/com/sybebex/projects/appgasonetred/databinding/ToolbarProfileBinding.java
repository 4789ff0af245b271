/*
 * Binds the toolbar_profile layout and exposes its LinearLayout root with four required children:
 * the Toolbar, TextViews tviHelp and tviOk, and View vKitkat. The inflate overloads inflate the
 * layout and hand the result to bind. bind resolves the ids in field order and calls the private
 * constructor only once every one is found, so all public fields are non-null.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class ToolbarProfileBinding implements ViewBinding {
    /**
     * This is set from the view given to bind, which must be a LinearLayout or the cast there
     * throws.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView tviHelp;

    @NonNull
    public final TextView tviOk;

    @NonNull
    public final View vKitkat;

    private ToolbarProfileBinding(@NonNull LinearLayout rootView,
            @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView tviHelp,
            @NonNull TextView tviOk, @NonNull View vKitkat) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tviHelp = tviHelp;
        this.tviOk = tviOk;
        this.vKitkat = vKitkat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflating with no parent and no attachment, which leaves the caller
        // to add the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching waits for
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarProfileBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out to the error.
        int id;
        missingId: {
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

            return new ToolbarProfileBinding((LinearLayout) rootView, toolbar, tviHelp, tviOk,
                    vKitkat);
        }
        // id names the first child not found, so with tviHelp present but tviOk absent, the
        // exception message ends in package:id/tviOk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
