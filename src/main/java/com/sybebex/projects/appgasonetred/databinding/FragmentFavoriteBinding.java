/*
 * Binds the fragment_favorite layout: bind looks up eleven children by id in a fixed order and
 * wraps the two included layouts, incLoading and toolbar, in their own binding types. It fills the
 * public final fields only once all are found. The inflate overloads inflate the layout without
 * attaching, optionally add it to the parent, and hand the root to bind. A missing or mistyped
 * view stops construction with an exception, so a returned binding always has every field set.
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

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final ImageView iviDestination;

  @NonNull
  public final ImageView iviStation;

  @NonNull
  public final LinearLayout llaContentMenuFavorite;

  @NonNull
  public final RecyclerView rviFavoriteAddress;

  @NonNull
  public final RecyclerView rviFavoriteFuelStation;

  /**
   * Binding for the included layout found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarFavoriteBinding toolbar;

  @NonNull
  public final CustomTextView tviDestination;

  @NonNull
  public final CustomTextView tviMessageAddress;

  @NonNull
  public final CustomTextView tviMessageFuelStation;

  @NonNull
  public final CustomTextView tviStation;

  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLoadingBinding incLoading, @NonNull ImageView iviDestination,
      @NonNull ImageView iviStation, @NonNull LinearLayout llaContentMenuFavorite,
      @NonNull RecyclerView rviFavoriteAddress, @NonNull RecyclerView rviFavoriteFuelStation,
      @NonNull ToolbarFavoriteBinding toolbar, @NonNull CustomTextView tviDestination,
      @NonNull CustomTextView tviMessageAddress, @NonNull CustomTextView tviMessageFuelStation,
      @NonNull CustomTextView tviStation) {
    this.rootView = rootView;
    this.incLoading = incLoading;
    this.iviDestination = iviDestination;
    this.iviStation = iviStation;
    this.llaContentMenuFavorite = llaContentMenuFavorite;
    this.rviFavoriteAddress = rviFavoriteAddress;
    this.rviFavoriteFuelStation = rviFavoriteFuelStation;
    this.toolbar = toolbar;
    this.tviDestination = tviDestination;
    this.tviMessageAddress = tviMessageAddress;
    this.tviMessageFuelStation = tviMessageFuelStation;
    this.tviStation = tviStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params are left for whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true; addView then attaches the root, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in field order and id is updated before each one, so when several views are
      // missing only the first in this order is named.
      id = R.id.incLoading;
      // The include is found as a plain View and handed to the nested binding. That bind runs
      // before the later lookups here, and anything it throws passes straight out of this method.
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.iviDestination;
      ImageView iviDestination = ViewBindings.findChildViewById(rootView, id);
      if (iviDestination == null) {
        break missingId;
      }

      id = R.id.iviStation;
      ImageView iviStation = ViewBindings.findChildViewById(rootView, id);
      if (iviStation == null) {
        break missingId;
      }

      id = R.id.llaContentMenuFavorite;
      LinearLayout llaContentMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llaContentMenuFavorite == null) {
        break missingId;
      }

      id = R.id.rviFavoriteAddress;
      RecyclerView rviFavoriteAddress = ViewBindings.findChildViewById(rootView, id);
      if (rviFavoriteAddress == null) {
        break missingId;
      }

      id = R.id.rviFavoriteFuelStation;
      RecyclerView rviFavoriteFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (rviFavoriteFuelStation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as incLoading: a missing include breaks out with R.id.toolbar, while a
      // failure inside the nested bind leaves this method directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFavoriteBinding binding_toolbar = ToolbarFavoriteBinding.bind(toolbar);

      id = R.id.tviDestination;
      CustomTextView tviDestination = ViewBindings.findChildViewById(rootView, id);
      if (tviDestination == null) {
        break missingId;
      }

      id = R.id.tviMessageAddress;
      CustomTextView tviMessageAddress = ViewBindings.findChildViewById(rootView, id);
      if (tviMessageAddress == null) {
        break missingId;
      }

      id = R.id.tviMessageFuelStation;
      CustomTextView tviMessageFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (tviMessageFuelStation == null) {
        break missingId;
      }

      id = R.id.tviStation;
      CustomTextView tviStation = ViewBindings.findChildViewById(rootView, id);
      if (tviStation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout or this cast
      // throws.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, binding_incLoading,
          iviDestination, iviStation, llaContentMenuFavorite, rviFavoriteAddress,
          rviFavoriteFuelStation, binding_toolbar, tviDestination, tviMessageAddress,
          tviMessageFuelStation, tviStation);
    }
    // For example, if tviMessageAddress is absent, id still holds R.id.tviMessageAddress and the
    // message ends with "<package>:id/tviMessageAddress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
