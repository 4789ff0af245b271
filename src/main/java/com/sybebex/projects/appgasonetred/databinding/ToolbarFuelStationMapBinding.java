/*
 * Binds the toolbar_fuel_station_map layout: a LinearLayout root with an ImageView iviBack, an
 * AppCompat Toolbar, a TextView tviCall and a View vKitkat. The inflate overloads call bind, which
 * looks up the four children in declaration order. It builds the binding once all of them exist
 * and otherwise throws an exception naming the first absent id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class ToolbarFuelStationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iviBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tviCall;

  @NonNull
  public final View vKitkat;

  /**
   * Private constructor; bind passes views already checked non-null, and the final fields keep
   * them for the binding's lifetime.
   */
  private ToolbarFuelStationMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView iviBack,
      @NonNull Toolbar toolbar, @NonNull TextView tviCall, @NonNull View vKitkat) {
    this.rootView = rootView;
    this.iviBack = iviBack;
    this.toolbar = toolbar;
    this.tviCall = tviCall;
    this.vKitkat = vKitkat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFuelStationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFuelStationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. addView attaches the root when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.toolbar_fuel_station_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFuelStationMapBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.iviBack;
      ImageView iviBack = ViewBindings.findChildViewById(rootView, id);
      if (iviBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tviCall is checked third: if only tviCall and vKitkat are missing, the break happens here
      // and the message names tviCall.
      id = R.id.tviCall;
      TextView tviCall = ViewBindings.findChildViewById(rootView, id);
      if (tviCall == null) {
        break missingId;
      }

      id = R.id.vKitkat;
      View vKitkat = ViewBindings.findChildViewById(rootView, id);
      if (vKitkat == null) {
        break missingId;
      }

      return new ToolbarFuelStationMapBinding((LinearLayout) rootView, iviBack, toolbar, tviCall,
          vKitkat);
    }
    // Maps the id held at the break to its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
