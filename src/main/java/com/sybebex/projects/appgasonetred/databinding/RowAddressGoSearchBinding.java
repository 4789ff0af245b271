/*
 * Holds references to the two TextViews of the row_address_go_search layout under a LinearLayout
 * root. inflate builds the tree and passes the root to bind, which finds tviAddress and then
 * tviCountry and throws naming the first one missing.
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

public final class RowAddressGoSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tviAddress;

    @NonNull
    public final TextView tviCountry;

    /**
     * Private; the only caller is bind, after both lookups have returned views.
     */
    private RowAddressGoSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tviAddress, @NonNull TextView tviCountry) {
        this.rootView = rootView;
        this.tviAddress = tviAddress;
        this.tviCountry = tviCountry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAddressGoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller gets a detached root and must add it to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAddressGoSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_address_go_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAddressGoSearchBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view is reported by name.
        int id;
        // If tviAddress is missing the block exits there, so tviCountry is not checked and the
        // message names only tviAddress.
        missingId: {
            id = R.id.tviAddress;
            TextView tviAddress = ViewBindings.findChildViewById(rootView, id);
            if (tviAddress == null) {
                break missingId;
            }

            id = R.id.tviCountry;
            TextView tviCountry = ViewBindings.findChildViewById(rootView, id);
            if (tviCountry == null) {
                break missingId;
            }

            // The LinearLayout cast is the one check not reported by id; a different root type
            // fails with ClassCastException.
            return new RowAddressGoSearchBinding((LinearLayout) rootView, tviAddress, tviCountry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
