/*
 * Holds typed references to the views of the include_route_list layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind, and a
 * caller that already has the tree can call bind directly. bind looks up the eleven child views by
 * id in a fixed order and calls the private constructor only after all of them were found, so
 * every instance has all its fields non-null. The fields are final and set once, tying each
 * binding to the one view tree it was built from.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class IncludeRouteListBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and returned by getRoot with the narrower LinearLayout
     * type instead of plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView iviAddFavorite;

    @NonNull
    public final ViewPager rviFuelStation;

    /**
     * bind assigns the lookup result to this declared type, so the view with id sbaDistance must
     * be a SeekBar or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final SeekBar sbaDistance;

    @NonNull
    public final CustomTextView textView7;

    @NonNull
    public final CustomTextView tviAddressEnd;

    @NonNull
    public final CustomTextView tviAddressGo;

    @NonNull
    public final CustomTextView tviFuelStationLeft;

    @NonNull
    public final CustomTextView tviFuelStationRight;

    @NonNull
    public final CustomTextView tviKm;

    @NonNull
    public final CustomTextView tviKmEnd;

    /**
     * Private, so instances come only from bind once every lookup has returned a view; the
     * constructor itself stores the references without checks.
     */
    private IncludeRouteListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
            @NonNull ImageView iviAddFavorite, @NonNull ViewPager rviFuelStation,
            @NonNull SeekBar sbaDistance, @NonNull CustomTextView textView7,
            @NonNull CustomTextView tviAddressEnd, @NonNull CustomTextView tviAddressGo,
            @NonNull CustomTextView tviFuelStationLeft, @NonNull CustomTextView tviFuelStationRight,
            @NonNull CustomTextView tviKm, @NonNull CustomTextView tviKmEnd) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.iviAddFavorite = iviAddFavorite;
        this.rviFuelStation = rviFuelStation;
        this.sbaDistance = sbaDistance;
        this.textView7 = textView7;
        this.tviAddressEnd = tviAddressEnd;
        this.tviAddressGo = tviAddressGo;
        this.tviFuelStationLeft = tviFuelStationLeft;
        this.tviFuelStationRight = tviFuelStationRight;
        this.tviKm = tviKm;
        this.tviKmEnd = tviKmEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRouteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRouteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root rather than
        // the parent; a non-null parent is used only to build the root's layout params.
        View root = inflater.inflate(R.layout.include_route_list, parent, false);
        // Passing attachToParent true needs a non-null parent, because addView is called on it
        // directly; inflate(inflater, null, true) throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRouteListBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view is reported by name.
        int id;
        // A null lookup breaks out of this block with id still holding that view's id; the block
        // otherwise ends in a return, so the code after it runs only for a missing view.
        missingId: {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iviAddFavorite;
            ImageView iviAddFavorite = ViewBindings.findChildViewById(rootView, id);
            if (iviAddFavorite == null) {
                break missingId;
            }

            id = R.id.rviFuelStation;
            ViewPager rviFuelStation = ViewBindings.findChildViewById(rootView, id);
            if (rviFuelStation == null) {
                break missingId;
            }

            id = R.id.sbaDistance;
            SeekBar sbaDistance = ViewBindings.findChildViewById(rootView, id);
            if (sbaDistance == null) {
                break missingId;
            }

            id = R.id.textView7;
            CustomTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tviAddressEnd;
            CustomTextView tviAddressEnd = ViewBindings.findChildViewById(rootView, id);
            if (tviAddressEnd == null) {
                break missingId;
            }

            id = R.id.tviAddressGo;
            CustomTextView tviAddressGo = ViewBindings.findChildViewById(rootView, id);
            if (tviAddressGo == null) {
                break missingId;
            }

            id = R.id.tviFuelStationLeft;
            CustomTextView tviFuelStationLeft = ViewBindings.findChildViewById(rootView, id);
            if (tviFuelStationLeft == null) {
                break missingId;
            }

            id = R.id.tviFuelStationRight;
            CustomTextView tviFuelStationRight = ViewBindings.findChildViewById(rootView, id);
            if (tviFuelStationRight == null) {
                break missingId;
            }

            id = R.id.tviKm;
            CustomTextView tviKm = ViewBindings.findChildViewById(rootView, id);
            if (tviKm == null) {
                break missingId;
            }

            id = R.id.tviKmEnd;
            CustomTextView tviKmEnd = ViewBindings.findChildViewById(rootView, id);
            if (tviKmEnd == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException, after all lookups succeeded.
            return new IncludeRouteListBinding((LinearLayout) rootView, imageView3, iviAddFavorite,
                    rviFuelStation, sbaDistance, textView7, tviAddressEnd, tviAddressGo,
                    tviFuelStationLeft, tviFuelStationRight, tviKm, tviKmEnd);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so a missing
        // tviKm is named by the entry tviKm rather than by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, since the search stops there;
        // throwing instead of returning null keeps the @NonNull result promise.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
