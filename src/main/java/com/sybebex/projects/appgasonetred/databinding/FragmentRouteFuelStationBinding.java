/*
 * Binds the route fuel station layout, a RelativeLayout root holding a loading include, list and
 * map route includes, list and map icons with their labels, a favorite menu container and a
 * toolbar include. inflate always inflates without attaching and then hands the root to bind. bind
 * walks the ids in declaration order and builds the instance only after every lookup succeeds. The
 * four include fields are nested binding objects, so their inner views are reached through them
 * rather than through fields here.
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

import com.sybebex.projects.appgasonetred.R;

public final class FragmentRouteFuelStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the loading include, which has no children to look up. The two route
   * include fields below are nested bindings that check their own children when this binding is
   * built.
   */
  @NonNull
  public final LayoutLoadingBinding incLoading;

  /**
   * Both route includes are required: a layout lacking either the list or the map include makes
   * bind throw.
   */
  @NonNull
  public final IncludeRouteListBinding incRouteList;

  @NonNull
  public final IncludeRouteMapBinding incRouteMap;

  @NonNull
  public final ImageView iviList;

  @NonNull
  public final ImageView iviMap;

  @NonNull
  public final LinearLayout llaContentMenuFavorite;

  @NonNull
  public final ToolbarMapRouteBinding toolbar;

  @NonNull
  public final TextView tviList;

  @NonNull
  public final TextView tviMap;

  private FragmentRouteFuelStationBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLoadingBinding incLoading, @NonNull IncludeRouteListBinding incRouteList,
      @NonNull IncludeRouteMapBinding incRouteMap, @NonNull ImageView iviList,
      @NonNull ImageView iviMap, @NonNull LinearLayout llaContentMenuFavorite,
      @NonNull ToolbarMapRouteBinding toolbar, @NonNull TextView tviList,
      @NonNull TextView tviMap) {
    this.rootView = rootView;
    this.incLoading = incLoading;
    this.incRouteList = incRouteList;
    this.incRouteMap = incRouteMap;
    this.iviList = iviList;
    this.iviMap = iviMap;
    this.llaContentMenuFavorite = llaContentMenuFavorite;
    this.toolbar = toolbar;
    this.tviList = tviList;
    this.tviMap = tviMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteFuelStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteFuelStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route_fuel_station, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteFuelStationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.incLoading;
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.incRouteList;
      // Held as a plain View; its typed children are reached only through the nested binding built
      // next.
      View incRouteList = ViewBindings.findChildViewById(rootView, id);
      if (incRouteList == null) {
        break missingId;
      }
      // The nested bind runs right after its own null check, so any exception it throws propagates
      // before iviList and the later ids are even looked up.
      IncludeRouteListBinding binding_incRouteList = IncludeRouteListBinding.bind(incRouteList);

      id = R.id.incRouteMap;
      View incRouteMap = ViewBindings.findChildViewById(rootView, id);
      if (incRouteMap == null) {
        break missingId;
      }
      IncludeRouteMapBinding binding_incRouteMap = IncludeRouteMapBinding.bind(incRouteMap);

      id = R.id.iviList;
      ImageView iviList = ViewBindings.findChildViewById(rootView, id);
      if (iviList == null) {
        break missingId;
      }

      id = R.id.iviMap;
      ImageView iviMap = ViewBindings.findChildViewById(rootView, id);
      if (iviMap == null) {
        break missingId;
      }

      id = R.id.llaContentMenuFavorite;
      LinearLayout llaContentMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llaContentMenuFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMapRouteBinding binding_toolbar = ToolbarMapRouteBinding.bind(toolbar);

      id = R.id.tviList;
      TextView tviList = ViewBindings.findChildViewById(rootView, id);
      if (tviList == null) {
        break missingId;
      }

      id = R.id.tviMap;
      TextView tviMap = ViewBindings.findChildViewById(rootView, id);
      if (tviMap == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since the cast throws ClassCastException otherwise.
      return new FragmentRouteFuelStationBinding((RelativeLayout) rootView, binding_incLoading,
          binding_incRouteList, binding_incRouteMap, iviList, iviMap, llaContentMenuFavorite,
          binding_toolbar, tviList, tviMap);
    }
    // Example: if incLoading through iviMap are all found but llaContentMenuFavorite is absent, id
    // still holds R.id.llaContentMenuFavorite. getResourceName then gives its full name in
    // package:id/llaContentMenuFavorite form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
