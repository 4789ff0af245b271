/*
 * Binds the menu layout's views to typed, non-null fields. These are a content FrameLayout, two
 * nested include bindings, and five groups of an ImageView, a LinearLayout and a CustomTextView
 * each. bind is the only path that builds an instance: it casts the root, looks up each child by
 * ID in a fixed order, wraps the two includes in their own bindings, and passes every reference to
 * the private constructor. A missing view ends the lookup and raises a NullPointerException naming
 * that view, so a returned binding never holds a null field. The inflate overloads only produce a
 * view tree and hand it to bind.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as activityMenu.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMenu;

  @NonNull
  public final FrameLayout flaContent;

  @NonNull
  public final ImageView imageView3;

  /**
   * These are nested bindings for the two included layouts, each built in bind from the root view
   * of its include.
   */
  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final IncludeSaldoBinding incSaldo;

  @NonNull
  public final ImageView iviFavorite;

  @NonNull
  public final ImageView iviFuelStation;

  @NonNull
  public final ImageView iviProfile;

  @NonNull
  public final ImageView iviRoute;

  @NonNull
  public final ImageView iviSaldo;

  @NonNull
  public final LinearLayout llaFavorite;

  @NonNull
  public final LinearLayout llaFuelStation;

  @NonNull
  public final LinearLayout llaProfile;

  @NonNull
  public final LinearLayout llaRoute;

  @NonNull
  public final LinearLayout llaSaldo;

  @NonNull
  public final CustomTextView tviFavorite;

  @NonNull
  public final CustomTextView tviFuelStation;

  @NonNull
  public final CustomTextView tviProfile;

  @NonNull
  public final CustomTextView tviRoute;

  @NonNull
  public final CustomTextView tviSaldo;

  /**
   * Stores references only and runs no checks, because bind has already rejected any missing view
   * before calling it.
   */
  private ActivityMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMenu, @NonNull FrameLayout flaContent,
      @NonNull ImageView imageView3, @NonNull LayoutLoadingBinding incLoading,
      @NonNull IncludeSaldoBinding incSaldo, @NonNull ImageView iviFavorite,
      @NonNull ImageView iviFuelStation, @NonNull ImageView iviProfile,
      @NonNull ImageView iviRoute, @NonNull ImageView iviSaldo, @NonNull LinearLayout llaFavorite,
      @NonNull LinearLayout llaFuelStation, @NonNull LinearLayout llaProfile,
      @NonNull LinearLayout llaRoute, @NonNull LinearLayout llaSaldo,
      @NonNull CustomTextView tviFavorite, @NonNull CustomTextView tviFuelStation,
      @NonNull CustomTextView tviProfile, @NonNull CustomTextView tviRoute,
      @NonNull CustomTextView tviSaldo) {
    this.rootView = rootView;
    this.activityMenu = activityMenu;
    this.flaContent = flaContent;
    this.imageView3 = imageView3;
    this.incLoading = incLoading;
    this.incSaldo = incSaldo;
    this.iviFavorite = iviFavorite;
    this.iviFuelStation = iviFuelStation;
    this.iviProfile = iviProfile;
    this.iviRoute = iviRoute;
    this.iviSaldo = iviSaldo;
    this.llaFavorite = llaFavorite;
    this.llaFuelStation = llaFuelStation;
    this.llaProfile = llaProfile;
    this.llaRoute = llaRoute;
    this.llaSaldo = llaSaldo;
    this.tviFavorite = tviFavorite;
    this.tviFuelStation = tviFuelStation;
    this.tviProfile = tviProfile;
    this.tviRoute = tviRoute;
    this.tviSaldo = tviSaldo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the menu root rather than parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view that was not
    // found. The code after the block then reports exactly that one ID, even if later views are
    // missing too.
    missingId: {
      // The root is used directly as activityMenu. A root of any other type throws
      // ClassCastException here, before any child lookup.
      RelativeLayout activityMenu = (RelativeLayout) rootView;

      id = R.id.flaContent;
      FrameLayout flaContent = ViewBindings.findChildViewById(rootView, id);
      if (flaContent == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.incLoading;
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by its own binding, which looks up no
      // children.
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      // Uses the same lookup-then-wrap step as incLoading: the include's root is found by its
      // include ID and passed to IncludeSaldoBinding.bind. Any exception that call throws
      // propagates unchanged instead of going through the message below.
      id = R.id.incSaldo;
      View incSaldo = ViewBindings.findChildViewById(rootView, id);
      if (incSaldo == null) {
        break missingId;
      }
      IncludeSaldoBinding binding_incSaldo = IncludeSaldoBinding.bind(incSaldo);

      // The five ImageViews are looked up first, then the five LinearLayouts, then the five
      // CustomTextViews, each group in the same item order. This order decides which ID is
      // reported when several views are missing.
      id = R.id.iviFavorite;
      ImageView iviFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iviFavorite == null) {
        break missingId;
      }

      id = R.id.iviFuelStation;
      ImageView iviFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (iviFuelStation == null) {
        break missingId;
      }

      id = R.id.iviProfile;
      ImageView iviProfile = ViewBindings.findChildViewById(rootView, id);
      if (iviProfile == null) {
        break missingId;
      }

      id = R.id.iviRoute;
      ImageView iviRoute = ViewBindings.findChildViewById(rootView, id);
      if (iviRoute == null) {
        break missingId;
      }

      id = R.id.iviSaldo;
      ImageView iviSaldo = ViewBindings.findChildViewById(rootView, id);
      if (iviSaldo == null) {
        break missingId;
      }

      id = R.id.llaFavorite;
      LinearLayout llaFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llaFavorite == null) {
        break missingId;
      }

      id = R.id.llaFuelStation;
      LinearLayout llaFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (llaFuelStation == null) {
        break missingId;
      }

      id = R.id.llaProfile;
      LinearLayout llaProfile = ViewBindings.findChildViewById(rootView, id);
      if (llaProfile == null) {
        break missingId;
      }

      id = R.id.llaRoute;
      LinearLayout llaRoute = ViewBindings.findChildViewById(rootView, id);
      if (llaRoute == null) {
        break missingId;
      }

      id = R.id.llaSaldo;
      LinearLayout llaSaldo = ViewBindings.findChildViewById(rootView, id);
      if (llaSaldo == null) {
        break missingId;
      }

      id = R.id.tviFavorite;
      CustomTextView tviFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tviFavorite == null) {
        break missingId;
      }

      id = R.id.tviFuelStation;
      CustomTextView tviFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (tviFuelStation == null) {
        break missingId;
      }

      id = R.id.tviProfile;
      CustomTextView tviProfile = ViewBindings.findChildViewById(rootView, id);
      if (tviProfile == null) {
        break missingId;
      }

      id = R.id.tviRoute;
      CustomTextView tviRoute = ViewBindings.findChildViewById(rootView, id);
      if (tviRoute == null) {
        break missingId;
      }

      id = R.id.tviSaldo;
      CustomTextView tviSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tviSaldo == null) {
        break missingId;
      }

      // This is reached only after all lookups succeed; rootView fills both the root and the
      // activityMenu slot.
      return new ActivityMenuBinding((RelativeLayout) rootView, activityMenu, flaContent,
          imageView3, binding_incLoading, binding_incSaldo, iviFavorite, iviFuelStation, iviProfile,
          iviRoute, iviSaldo, llaFavorite, llaFuelStation, llaProfile, llaRoute, llaSaldo,
          tviFavorite, tviFuelStation, tviProfile, tviRoute, tviSaldo);
    }
    // getResourceName gives package:type/entry, e.g.
    // "com.sybebex.projects.appgasonetred:id/flaContent".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever view is missing, and no partial binding
    // is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
