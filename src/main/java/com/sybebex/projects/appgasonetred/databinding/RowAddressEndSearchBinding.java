/*
 * Holds typed references to the views of the row_address_end_search layout under a LinearLayout
 * root. Both inflate overloads create the tree and pass its root to bind, which looks up four
 * child views by id and takes llaContent from the root itself. Construction happens only after
 * every lookup has succeeded.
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

public final class RowAddressEndSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iviAddFavorite;

    /**
     * Same object as rootView: bind fills it from the root itself instead of by an id lookup.
     */
    @NonNull
    public final LinearLayout llaContent;

    @NonNull
    public final LinearLayout llaContentFavorite;

    @NonNull
    public final TextView tviAddress;

    @NonNull
    public final TextView tviCountry;

    private RowAddressEndSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iviAddFavorite, @NonNull LinearLayout llaContent,
            @NonNull LinearLayout llaContentFavorite, @NonNull TextView tviAddress,
            @NonNull TextView tviCountry) {
        this.rootView = rootView;
        this.iviAddFavorite = iviAddFavorite;
        this.llaContent = llaContent;
        this.llaContentFavorite = llaContentFavorite;
        this.tviAddress = tviAddress;
        this.tviCountry = tviCountry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAddressEndSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAddressEndSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_address_end_search, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAddressEndSearchBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view is reported by name.
        int id;
        missingId: {
            id = R.id.iviAddFavorite;
            ImageView iviAddFavorite = ViewBindings.findChildViewById(rootView, id);
            if (iviAddFavorite == null) {
                break missingId;
            }

            // No id is recorded for llaContent, so id still holds iviAddFavorite's id; if the root
            // were not a LinearLayout this line throws ClassCastException instead of the
            // missing-view message.
            LinearLayout llaContent = (LinearLayout) rootView;

            id = R.id.llaContentFavorite;
            LinearLayout llaContentFavorite = ViewBindings.findChildViewById(rootView, id);
            if (llaContentFavorite == null) {
                break missingId;
            }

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

            return new RowAddressEndSearchBinding((LinearLayout) rootView, iviAddFavorite,
                    llaContent, llaContentFavorite, tviAddress, tviCountry);
        }
        // The id named is the one assigned last before the failed lookup, e.g. a missing
        // tviCountry reports the tviCountry entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown after, not during, the lookups, so no partly filled binding is ever constructed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
