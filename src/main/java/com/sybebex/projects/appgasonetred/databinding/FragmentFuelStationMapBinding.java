/*
 * Binds the fragment_fuel_station_map layout: a RelativeLayout root holding a MapView and an
 * included toolbar wrapped in ToolbarFuelStationMapBinding. inflate always routes through bind,
 * which checks mapView and then toolbar and fails on the first one missing.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.sybebex.projects.appgasonetred.R;

public final class FragmentFuelStationMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is held here; forwarding lifecycle calls to the MapView is left to whoever uses
   * this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ToolbarFuelStationMapBinding toolbar;

  private FragmentFuelStationMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull ToolbarFuelStationMapBinding toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelStationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fuel_station_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelStationMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Held as a View because the include's root is passed to the nested bind; a failure inside
      // that bind propagates out unchanged.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFuelStationMapBinding binding_toolbar = ToolbarFuelStationMapBinding.bind(toolbar);

      return new FragmentFuelStationMapBinding((RelativeLayout) rootView, mapView,
          binding_toolbar);
    }
    // Reached only after a break, with id set to the view that was missing, for example
    // R.id.mapView if the map is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
