/*
 * Binds the include_preferences layout, a LinearLayout root with an image view, a RecyclerView, a
 * CustomTextView and a plain TextView. bind checks the four ids in field order and builds the
 * instance only if all are present; inflate produces the root and passes it to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class IncludePreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rviGasoline;

  @NonNull
  public final CustomTextView tviAllFuelStation;

  /**
   * Typed as a plain TextView, so any TextView subclass with this id passes the cast at
   * assignment.
   */
  @NonNull
  public final TextView tviR14;

  private IncludePreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull RecyclerView rviGasoline,
      @NonNull CustomTextView tviAllFuelStation, @NonNull TextView tviR14) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.rviGasoline = rviGasoline;
    this.tviAllFuelStation = tviAllFuelStation;
    this.tviR14 = tviR14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root. When attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.include_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePreferencesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rviGasoline;
      RecyclerView rviGasoline = ViewBindings.findChildViewById(rootView, id);
      if (rviGasoline == null) {
        break missingId;
      }

      id = R.id.tviAllFuelStation;
      CustomTextView tviAllFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (tviAllFuelStation == null) {
        break missingId;
      }

      id = R.id.tviR14;
      TextView tviR14 = ViewBindings.findChildViewById(rootView, id);
      if (tviR14 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException after all
      // four lookups have succeeded.
      return new IncludePreferencesBinding((LinearLayout) rootView, imageView2, rviGasoline,
          tviAllFuelStation, tviR14);
    }
    // Example: if rviGasoline is missing, id still holds R.id.rviGasoline, the two later lookups
    // never run, and the message names rviGasoline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
