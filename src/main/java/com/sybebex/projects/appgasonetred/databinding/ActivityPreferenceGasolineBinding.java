/*
 * Binds the gasoline preference layout to typed fields: a RecyclerView, two CustomTextViews and
 * two included layouts, each include exposed through its own binding class. Both inflate overloads
 * end in bind. bind checks each required child in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has no null fields.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class ActivityPreferenceGasolineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityPreferenceGasoline;

  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final RecyclerView rviGasoline;

  @NonNull
  public final CustomTextView textView;

  @NonNull
  public final ToolbarPreferenceGasolineBinding toolbar;

  @NonNull
  public final CustomTextView tviReady;

  private ActivityPreferenceGasolineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPreferenceGasoline, @NonNull LayoutLoadingBinding incLoading,
      @NonNull RecyclerView rviGasoline, @NonNull CustomTextView textView,
      @NonNull ToolbarPreferenceGasolineBinding toolbar, @NonNull CustomTextView tviReady) {
    this.rootView = rootView;
    this.activityPreferenceGasoline = activityPreferenceGasoline;
    this.incLoading = incLoading;
    this.rviGasoline = rviGasoline;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tviReady = tviReady;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceGasolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceGasolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching happens below
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preference_gasoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceGasolineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding that view's ID. For example, if rviGasoline is
    // absent, the message names rviGasoline even when later views are missing too.
    missingId: {
      // The root doubles as activityPreferenceGasoline. A non-RelativeLayout root throws
      // ClassCastException before any lookup.
      RelativeLayout activityPreferenceGasoline = (RelativeLayout) rootView;

      id = R.id.incLoading;
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.rviGasoline;
      RecyclerView rviGasoline = ViewBindings.findChildViewById(rootView, id);
      if (rviGasoline == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The toolbar include is found as a plain View and only then wrapped by
      // ToolbarPreferenceGasolineBinding.bind, whose exceptions propagate unchanged.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPreferenceGasolineBinding binding_toolbar = ToolbarPreferenceGasolineBinding.bind(toolbar);

      id = R.id.tviReady;
      CustomTextView tviReady = ViewBindings.findChildViewById(rootView, id);
      if (tviReady == null) {
        break missingId;
      }

      // This is reached only when all five children were found; rootView is passed as both the
      // root and activityPreferenceGasoline.
      return new ActivityPreferenceGasolineBinding((RelativeLayout) rootView,
          activityPreferenceGasoline, binding_incLoading, rviGasoline, textView, binding_toolbar,
          tviReady);
    }
    // The numeric ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
