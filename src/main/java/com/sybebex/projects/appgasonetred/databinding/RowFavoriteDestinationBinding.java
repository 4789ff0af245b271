/*
 * Holds typed references to the views of the row_favorite_destination layout under a LinearLayout
 * root. bind, reached from either inflate overload or called directly, looks up three child views
 * by id, takes llaContent from the root itself, and constructs the binding only when none is
 * missing.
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

public final class RowFavoriteDestinationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iviAddFavorite;

    /**
     * Refers to the same LinearLayout as rootView, not to a separate child view.
     */
    @NonNull
    public final LinearLayout llaContent;

    @NonNull
    public final TextView tviAddress;

    @NonNull
    public final TextView tviCountry;

    private RowFavoriteDestinationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iviAddFavorite, @NonNull LinearLayout llaContent,
            @NonNull TextView tviAddress, @NonNull TextView tviCountry) {
        this.rootView = rootView;
        this.iviAddFavorite = iviAddFavorite;
        this.llaContent = llaContent;
        this.tviAddress = tviAddress;
        this.tviCountry = tviCountry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFavoriteDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFavoriteDestinationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The given parent only supplies layout params at inflation; attachment, if requested,
        // happens through the explicit addView below.
        View root = inflater.inflate(R.layout.row_favorite_destination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFavoriteDestinationBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view is reported by name.
        int id;
        missingId: {
            id = R.id.iviAddFavorite;
            ImageView iviAddFavorite = ViewBindings.findChildViewById(rootView, id);
            if (iviAddFavorite == null) {
                break missingId;
            }

            // Taken from the root without updating id, because no lookup can fail for it; only the
            // cast can, with ClassCastException.
            LinearLayout llaContent = (LinearLayout) rootView;

            id = R.id.tviAddress;
            TextView tviAddress = ViewBindings.findChildViewById(rootView, id);
            if (tviAddress == null) {
                break missingId;
            }

            // tviCountry is checked last, so it is reported only when iviAddFavorite and
            // tviAddress were both found.
            id = R.id.tviCountry;
            TextView tviCountry = ViewBindings.findChildViewById(rootView, id);
            if (tviCountry == null) {
                break missingId;
            }

            return new RowFavoriteDestinationBinding((LinearLayout) rootView, iviAddFavorite,
                    llaContent, tviAddress, tviCountry);
        }
        // Resolves the recorded id to its resource name for the message, so the failure names a
        // layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
