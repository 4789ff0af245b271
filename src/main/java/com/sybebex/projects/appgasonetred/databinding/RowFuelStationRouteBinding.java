/*
 * Holds typed references to the views of the row_fuel_station_route layout: a LinearLayout root
 * with two ImageViews, a RelativeLayout and three CustomTextViews. Callers either inflate the
 * layout with one of the two inflate methods or pass an already inflated view to bind. Both paths
 * end in bind, which looks up each child by id and builds the instance through the private
 * constructor.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class RowFuelStationRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView iviFuelStation;

  @NonNull
  public final RelativeLayout rlaContentImage;

  @NonNull
  public final CustomTextView tviDistance;

  @NonNull
  public final CustomTextView tviName;

  @NonNull
  public final CustomTextView tviR14;

  /**
   * Only bind calls this, so an instance exists only after every required child was found. The
   * fields are final and keep those views for the binding's lifetime.
   */
  private RowFuelStationRouteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView7, @NonNull ImageView iviFuelStation,
      @NonNull RelativeLayout rlaContentImage, @NonNull CustomTextView tviDistance,
      @NonNull CustomTextView tviName, @NonNull CustomTextView tviR14) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.iviFuelStation = iviFuelStation;
    this.rlaContentImage = rlaContentImage;
    this.tviDistance = tviDistance;
    this.tviName = tviName;
    this.tviR14 = tviR14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFuelStationRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFuelStationRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_fuel_station_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFuelStationRouteBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view decides the message: if both tviName
      // and tviR14 are missing, the exception names tviName.
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iviFuelStation;
      ImageView iviFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (iviFuelStation == null) {
        break missingId;
      }

      id = R.id.rlaContentImage;
      RelativeLayout rlaContentImage = ViewBindings.findChildViewById(rootView, id);
      if (rlaContentImage == null) {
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
      CustomTextView tviR14 = ViewBindings.findChildViewById(rootView, id);
      if (tviR14 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new RowFuelStationRouteBinding((LinearLayout) rootView, imageView7, iviFuelStation,
          rlaContentImage, tviDistance, tviName, tviR14);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
