/*
 * Binds the fragment_fuel_station_list layout: bind finds thirteen children of the RelativeLayout
 * root by id, turns the incLoading and incToolbar includes into their own bindings, and passes
 * everything to the private constructor. inflate builds the view tree unattached, adds it to the
 * parent when asked, and always finishes in bind. Both entry points therefore enforce the same
 * presence checks, and the search field, list and text views end up in public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomEditTextView;
import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class FragmentFuelStationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomEditTextView; bind's lookup casts to that type, so a plain EditText under this
   * id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CustomEditTextView eteSearchFuelStation;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView8;

  /**
   * Bindings of the two included layouts; each is built by its own bind call during this class's
   * bind.
   */
  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final ToolbarFuelStationListBinding incToolbar;

  @NonNull
  public final LinearLayout llaContentEventSearch;

  @NonNull
  public final LinearLayout llaContentSearch;

  @NonNull
  public final RecyclerView rviFuelStation;

  /**
   * A plain TextView, unlike the CustomTextView fields below; the lookup's cast follows whichever
   * type is declared.
   */
  @NonNull
  public final TextView tviCancel;

  @NonNull
  public final CustomTextView tviMap;

  @NonNull
  public final CustomTextView tviMessage;

  @NonNull
  public final CustomTextView tviSearch;

  private FragmentFuelStationListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextView eteSearchFuelStation, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView8,
      @NonNull LayoutLoadingBinding incLoading, @NonNull ToolbarFuelStationListBinding incToolbar,
      @NonNull LinearLayout llaContentEventSearch, @NonNull LinearLayout llaContentSearch,
      @NonNull RecyclerView rviFuelStation, @NonNull TextView tviCancel,
      @NonNull CustomTextView tviMap, @NonNull CustomTextView tviMessage,
      @NonNull CustomTextView tviSearch) {
    this.rootView = rootView;
    this.eteSearchFuelStation = eteSearchFuelStation;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView8 = imageView8;
    this.incLoading = incLoading;
    this.incToolbar = incToolbar;
    this.llaContentEventSearch = llaContentEventSearch;
    this.llaContentSearch = llaContentSearch;
    this.rviFuelStation = rviFuelStation;
    this.tviCancel = tviCancel;
    this.tviMap = tviMap;
    this.tviMessage = tviMessage;
    this.tviSearch = tviSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's own root rather than the parent,
    // which is the view bind expects; addView handles attachment.
    View root = inflater.inflate(R.layout.fragment_fuel_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelStationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // Checked first, so if both this field and a later one are missing, the error names
      // eteSearchFuelStation.
      id = R.id.eteSearchFuelStation;
      CustomEditTextView eteSearchFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (eteSearchFuelStation == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.incLoading;
      // The include is looked up by its include id; a missing include breaks out with
      // R.id.incLoading and skips every lookup after it.
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method directly,
      // bypassing the label's error path.
      ToolbarFuelStationListBinding binding_incToolbar = ToolbarFuelStationListBinding.bind(incToolbar);

      id = R.id.llaContentEventSearch;
      LinearLayout llaContentEventSearch = ViewBindings.findChildViewById(rootView, id);
      if (llaContentEventSearch == null) {
        break missingId;
      }

      id = R.id.llaContentSearch;
      LinearLayout llaContentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llaContentSearch == null) {
        break missingId;
      }

      id = R.id.rviFuelStation;
      RecyclerView rviFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (rviFuelStation == null) {
        break missingId;
      }

      id = R.id.tviCancel;
      TextView tviCancel = ViewBindings.findChildViewById(rootView, id);
      if (tviCancel == null) {
        break missingId;
      }

      id = R.id.tviMap;
      CustomTextView tviMap = ViewBindings.findChildViewById(rootView, id);
      if (tviMap == null) {
        break missingId;
      }

      id = R.id.tviMessage;
      CustomTextView tviMessage = ViewBindings.findChildViewById(rootView, id);
      if (tviMessage == null) {
        break missingId;
      }

      id = R.id.tviSearch;
      CustomTextView tviSearch = ViewBindings.findChildViewById(rootView, id);
      if (tviSearch == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the root cast requires a RelativeLayout.
      return new FragmentFuelStationListBinding((RelativeLayout) rootView, eteSearchFuelStation,
          imageView10, imageView11, imageView8, binding_incLoading, binding_incToolbar,
          llaContentEventSearch, llaContentSearch, rviFuelStation, tviCancel, tviMap, tviMessage,
          tviSearch);
    }
    // For example, with tviCancel absent, id holds R.id.tviCancel and getResourceName yields
    // "<package>:id/tviCancel" for the message; an id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
