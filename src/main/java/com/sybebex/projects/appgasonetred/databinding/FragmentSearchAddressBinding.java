/*
 * Binds the fragment_search_address layout. Its RelativeLayout root holds a search field with
 * clear and close icons, a pin icon, two LinearLayout containers, a Google Maps MapView, a
 * RecyclerView, a title text and a toolbar include. bind resolves the ten ids in declaration order
 * and builds the instance only if none is missing; inflate produces a root and passes it to bind.
 * The toolbar is the only nested binding here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.sybebex.components.CustomEditTextView;
import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class FragmentSearchAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextView eteSearchAddress;

  @NonNull
  public final ImageView iviClearSearch;

  @NonNull
  public final ImageView iviClose;

  @NonNull
  public final ImageView iviPin;

  @NonNull
  public final LinearLayout llaContentAddress;

  /**
   * The binding only finds this MapView. It forwards none of the host lifecycle calls that MapView
   * needs, so the owning fragment must do that itself.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout rlaContentAddress;

  @NonNull
  public final RecyclerView rviAddress;

  @NonNull
  public final ToolbarSearchAddressBinding toolbar;

  @NonNull
  public final CustomTextView tviTitleSearch;

  private FragmentSearchAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextView eteSearchAddress, @NonNull ImageView iviClearSearch,
      @NonNull ImageView iviClose, @NonNull ImageView iviPin,
      @NonNull LinearLayout llaContentAddress, @NonNull MapView mapView,
      @NonNull LinearLayout rlaContentAddress, @NonNull RecyclerView rviAddress,
      @NonNull ToolbarSearchAddressBinding toolbar, @NonNull CustomTextView tviTitleSearch) {
    this.rootView = rootView;
    this.eteSearchAddress = eteSearchAddress;
    this.iviClearSearch = iviClearSearch;
    this.iviClose = iviClose;
    this.iviPin = iviPin;
    this.llaContentAddress = llaContentAddress;
    this.mapView = mapView;
    this.rlaContentAddress = rlaContentAddress;
    this.rviAddress = rviAddress;
    this.toolbar = toolbar;
    this.tviTitleSearch = tviTitleSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the result is always the layout root, which bind then casts.
    // Attaching, if asked for, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.eteSearchAddress;
      // First lookup, so a layout missing this view reports eteSearchAddress regardless of what
      // else is absent. The result is cast to CustomEditTextView at this assignment, so a view of
      // another class with this id throws ClassCastException.
      CustomEditTextView eteSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (eteSearchAddress == null) {
        break missingId;
      }

      id = R.id.iviClearSearch;
      ImageView iviClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (iviClearSearch == null) {
        break missingId;
      }

      id = R.id.iviClose;
      ImageView iviClose = ViewBindings.findChildViewById(rootView, id);
      if (iviClose == null) {
        break missingId;
      }

      id = R.id.iviPin;
      ImageView iviPin = ViewBindings.findChildViewById(rootView, id);
      if (iviPin == null) {
        break missingId;
      }

      id = R.id.llaContentAddress;
      LinearLayout llaContentAddress = ViewBindings.findChildViewById(rootView, id);
      if (llaContentAddress == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Also cast at assignment, so the view with this id must be a MapView or a subclass of it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlaContentAddress;
      LinearLayout rlaContentAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlaContentAddress == null) {
        break missingId;
      }

      id = R.id.rviAddress;
      RecyclerView rviAddress = ViewBindings.findChildViewById(rootView, id);
      if (rviAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a View because its only use is as the root passed to
      // ToolbarSearchAddressBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSearchAddressBinding binding_toolbar = ToolbarSearchAddressBinding.bind(toolbar);

      id = R.id.tviTitleSearch;
      CustomTextView tviTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleSearch == null) {
        break missingId;
      }

      // Cast to RelativeLayout, so the layout root must be one; the ten other arguments follow the
      // order the constructor expects.
      return new FragmentSearchAddressBinding((RelativeLayout) rootView, eteSearchAddress,
          iviClearSearch, iviClose, iviPin, llaContentAddress, mapView, rlaContentAddress,
          rviAddress, binding_toolbar, tviTitleSearch);
    }
    // Example: if eteSearchAddress through rlaContentAddress are found but rviAddress is not, id
    // stays R.id.rviAddress, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
