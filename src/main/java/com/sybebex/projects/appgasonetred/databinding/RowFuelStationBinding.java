/*
 * Holds typed references to the views of the row_fuel_station layout, whose root is a
 * LinearLayout. Either inflate overload creates the tree and passes the root to bind; bind finds
 * nine child views by id in a fixed order, takes llaContent from the root itself, and constructs
 * the binding only after every lookup succeeded. A missing view ends bind with a
 * NullPointerException naming its id, so a returned binding has no null fields.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class RowFuelStationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView iviAddFavorite;

    @NonNull
    public final ImageView iviFuelStation;

    /**
     * Same object as rootView; bind assigns it from the root rather than by id.
     */
    @NonNull
    public final LinearLayout llaContent;

    @NonNull
    public final RelativeLayout rlaContentImage;

    @NonNull
    public final CustomTextView tviAddress;

    @NonNull
    public final CustomTextView tviDistance;

    @NonNull
    public final CustomTextView tviName;

    /**
     * Typed as a plain TextView while the other text fields are CustomTextView, so bind requires
     * only a TextView for this id.
     */
    @NonNull
    public final TextView tviR14;

    @NonNull
    public final CustomTextView tviTypeGasoline;

    /**
     * Private and unchecked: it stores whatever bind passes, and bind passes only non-null views.
     */
    private RowFuelStationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView7,
            @NonNull ImageView iviAddFavorite, @NonNull ImageView iviFuelStation,
            @NonNull LinearLayout llaContent, @NonNull RelativeLayout rlaContentImage,
            @NonNull CustomTextView tviAddress, @NonNull CustomTextView tviDistance,
            @NonNull CustomTextView tviName, @NonNull TextView tviR14,
            @NonNull CustomTextView tviTypeGasoline) {
        this.rootView = rootView;
        this.imageView7 = imageView7;
        this.iviAddFavorite = iviAddFavorite;
        this.iviFuelStation = iviFuelStation;
        this.llaContent = llaContent;
        this.rlaContentImage = rlaContentImage;
        this.tviAddress = tviAddress;
        this.tviDistance = tviDistance;
        this.tviName = tviName;
        this.tviR14 = tviR14;
        this.tviTypeGasoline = tviTypeGasoline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFuelStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFuelStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the row's root; with a non-null parent
        // that root gets layout params built from the parent.
        View root = inflater.inflate(R.layout.row_fuel_station, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFuelStationBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view is reported by name.
        int id;
        // Each failed check breaks here with id holding the view just looked up; e.g. if
        // iviFuelStation is missing, the later lookups never run and the message names
        // iviFuelStation.
        missingId: {
            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.iviAddFavorite;
            ImageView iviAddFavorite = ViewBindings.findChildViewById(rootView, id);
            if (iviAddFavorite == null) {
                break missingId;
            }

            id = R.id.iviFuelStation;
            ImageView iviFuelStation = ViewBindings.findChildViewById(rootView, id);
            if (iviFuelStation == null) {
                break missingId;
            }

            // No id is set before this cast, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view exception.
            LinearLayout llaContent = (LinearLayout) rootView;

            id = R.id.rlaContentImage;
            RelativeLayout rlaContentImage = ViewBindings.findChildViewById(rootView, id);
            if (rlaContentImage == null) {
                break missingId;
            }

            id = R.id.tviAddress;
            CustomTextView tviAddress = ViewBindings.findChildViewById(rootView, id);
            if (tviAddress == null) {
                break missingId;
            }

            id = R.id.tviDistance;
            CustomTextView tviDistance = ViewBindings.findChildViewById(rootView, id);
            if (tviDistance == null) {
                break missingId;
            }

            id = R.id.tviName;
            CustomTextView tviName = ViewBindings.findChildViewById(rootView, id);
            if (tviName == null) {
                break missingId;
            }

            id = R.id.tviR14;
            TextView tviR14 = ViewBindings.findChildViewById(rootView, id);
            if (tviR14 == null) {
                break missingId;
            }

            id = R.id.tviTypeGasoline;
            CustomTextView tviTypeGasoline = ViewBindings.findChildViewById(rootView, id);
            if (tviTypeGasoline == null) {
                break missingId;
            }

            // All nine lookups have succeeded by this point; llaContent and the first argument are
            // the same root view.
            return new RowFuelStationBinding((LinearLayout) rootView, imageView7, iviAddFavorite,
                    iviFuelStation, llaContent, rlaContentImage, tviAddress, tviDistance, tviName,
                    tviR14, tviTypeGasoline);
        }
        // Runs only after a break, since the block above ends in a return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
