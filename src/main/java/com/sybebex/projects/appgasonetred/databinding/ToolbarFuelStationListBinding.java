/*
 * Binds the toolbar_fuel_station_list layout, a LinearLayout root with an AppCompat Toolbar, a
 * CustomTextView tviHelp and a View vKitkat. It has the same three ids as the toolbar_favorite
 * binding, but here tviHelp is typed as CustomTextView. Inflating and binding an existing view
 * both pass through bind, which checks each child before building the instance.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class ToolbarFuelStationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Narrower than TextView: the view at this id must be a CustomTextView, or the assignment from
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final CustomTextView tviHelp;

  @NonNull
  public final View vKitkat;

  private ToolbarFuelStationListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tviHelp, @NonNull View vKitkat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tviHelp = tviHelp;
    this.vKitkat = vKitkat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFuelStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFuelStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_fuel_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFuelStationListBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tviHelp;
      CustomTextView tviHelp = ViewBindings.findChildViewById(rootView, id);
      if (tviHelp == null) {
        break missingId;
      }

      id = R.id.vKitkat;
      View vKitkat = ViewBindings.findChildViewById(rootView, id);
      if (vKitkat == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new ToolbarFuelStationListBinding((LinearLayout) rootView, toolbar, tviHelp, vKitkat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
