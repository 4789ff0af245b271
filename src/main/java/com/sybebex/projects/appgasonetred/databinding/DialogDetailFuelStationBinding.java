/*
 * Wraps the dialog_detail_fuel_station layout in typed, non-null view references under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind looks up ten
 * children in field order and hands them to the private constructor. The first missing id stops
 * the search and is thrown by name in a NullPointerException. Every field is final, so a binding
 * reflects the views found at bind time.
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

/**
 * Instances only hold references; reading or changing the views is left to callers through the
 * public fields.
 */
public final class DialogDetailFuelStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView iviAddFavorite;

  @NonNull
  public final ImageView iviFuelStation;

  @NonNull
  public final RelativeLayout rlaContentImage;

  @NonNull
  public final CustomTextView tviAddress;

  @NonNull
  public final CustomTextView tviDistance;

  @NonNull
  public final CustomTextView tviGo;

  @NonNull
  public final CustomTextView tviName;

  /**
   * Plain TextView, unlike most other text fields here, which are CustomTextView.
   */
  @NonNull
  public final TextView tviR14;

  @NonNull
  public final CustomTextView tviTypeGasoline;

  /**
   * Private, so instances exist only after bind has found every one of the ten views; no checks
   * are repeated here.
   */
  private DialogDetailFuelStationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView7, @NonNull ImageView iviAddFavorite,
      @NonNull ImageView iviFuelStation, @NonNull RelativeLayout rlaContentImage,
      @NonNull CustomTextView tviAddress, @NonNull CustomTextView tviDistance,
      @NonNull CustomTextView tviGo, @NonNull CustomTextView tviName, @NonNull TextView tviR14,
      @NonNull CustomTextView tviTypeGasoline) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.iviAddFavorite = iviAddFavorite;
    this.iviFuelStation = iviFuelStation;
    this.rlaContentImage = rlaContentImage;
    this.tviAddress = tviAddress;
    this.tviDistance = tviDistance;
    this.tviGo = tviGo;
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
  public static DialogDetailFuelStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailFuelStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so root is the layout's own outer view rather than the
    // parent; attaching to parent, when asked, is done below.
    View root = inflater.inflate(R.layout.dialog_detail_fuel_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order and stop at the first null. For example, if the three image
   * views and rlaContentImage are found but tviAddress is not, id holds R.id.tviAddress when the
   * block is left and the message names it, even if later views are also absent.
   */
  @NonNull
  public static DialogDetailFuelStationBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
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

      id = R.id.tviGo;
      CustomTextView tviGo = ViewBindings.findChildViewById(rootView, id);
      if (tviGo == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogDetailFuelStationBinding((LinearLayout) rootView, imageView7,
          iviAddFavorite, iviFuelStation, rlaContentImage, tviAddress, tviDistance, tviGo, tviName,
          tviR14, tviTypeGasoline);
    }
    // id is the one whose lookup failed, since each assignment comes just before its lookup;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
