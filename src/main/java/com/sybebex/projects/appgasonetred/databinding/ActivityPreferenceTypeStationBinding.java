/*
 * Binds the station-type preference layout: an ImageView and four CustomTextViews under a
 * RelativeLayout root, with no included layouts. inflate produces the tree and bind checks each
 * child ID in turn. bind returns a binding only when all children are present, and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class ActivityPreferenceTypeStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentPreference;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CustomTextView textView;

  @NonNull
  public final CustomTextView tviAllFuelStation;

  @NonNull
  public final CustomTextView tviR14;

  @NonNull
  public final CustomTextView tviReady;

  private ActivityPreferenceTypeStationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentPreference, @NonNull ImageView imageView2,
      @NonNull CustomTextView textView, @NonNull CustomTextView tviAllFuelStation,
      @NonNull CustomTextView tviR14, @NonNull CustomTextView tviReady) {
    this.rootView = rootView;
    this.contentPreference = contentPreference;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.tviAllFuelStation = tviAllFuelStation;
    this.tviR14 = tviR14;
    this.tviReady = tviReady;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceTypeStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceTypeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always receives the layout
    // root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_preference_type_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceTypeStationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block early with id set to the missing view, and only that
    // first missing ID is reported.
    missingId: {
      // The root is used as contentPreference. A root of another type fails here with
      // ClassCastException.
      RelativeLayout contentPreference = (RelativeLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tviAllFuelStation;
      CustomTextView tviAllFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (tviAllFuelStation == null) {
        break missingId;
      }

      id = R.id.tviR14;
      CustomTextView tviR14 = ViewBindings.findChildViewById(rootView, id);
      if (tviR14 == null) {
        break missingId;
      }

      id = R.id.tviReady;
      CustomTextView tviReady = ViewBindings.findChildViewById(rootView, id);
      if (tviReady == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed, so every field of the new binding is
      // non-null.
      return new ActivityPreferenceTypeStationBinding((RelativeLayout) rootView,
          contentPreference, imageView2, textView, tviAllFuelStation, tviR14, tviReady);
    }
    // The ID is converted to its resource name so the exception names the missing view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
