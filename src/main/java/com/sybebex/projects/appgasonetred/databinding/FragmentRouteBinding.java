/*
 * Wraps the inflated route screen, whose root is a RelativeLayout, in one object that holds its
 * required child views plus nested bindings for the loading and toolbar includes. Both inflate
 * overloads end in bind. bind looks up every id in a fixed order and reaches the private
 * constructor only when all of them are present, so each instance has every field filled.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class FragmentRouteBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final LinearLayout llaContent;

  @NonNull
  public final LinearLayout llaContentEnd;

  @NonNull
  public final LinearLayout llaContentGo;

  @NonNull
  public final CustomTextView textView14;

  @NonNull
  public final ToolbarRouteBinding toolbar;

  @NonNull
  public final CustomTextView tviAddressEnd;

  @NonNull
  public final CustomTextView tviAddressGo;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references as given.
   */
  private FragmentRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLoadingBinding incLoading, @NonNull LinearLayout llaContent,
      @NonNull LinearLayout llaContentEnd, @NonNull LinearLayout llaContentGo,
      @NonNull CustomTextView textView14, @NonNull ToolbarRouteBinding toolbar,
      @NonNull CustomTextView tviAddressEnd, @NonNull CustomTextView tviAddressGo) {
    this.rootView = rootView;
    this.incLoading = incLoading;
    this.llaContent = llaContent;
    this.llaContentEnd = llaContentEnd;
    this.llaContentGo = llaContentGo;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.tviAddressEnd = tviAddressEnd;
    this.tviAddressGo = tviAddressGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root from it.
    // Attaching is left to addView below, so root is always the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.incLoading;
      // Searches the children of rootView and their descendants, not rootView itself. A root that
      // is not a ViewGroup therefore yields null here, and the block exits with id still set to
      // incLoading.
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.llaContent;
      LinearLayout llaContent = ViewBindings.findChildViewById(rootView, id);
      if (llaContent == null) {
        break missingId;
      }

      id = R.id.llaContentEnd;
      LinearLayout llaContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (llaContentEnd == null) {
        break missingId;
      }

      id = R.id.llaContentGo;
      LinearLayout llaContentGo = ViewBindings.findChildViewById(rootView, id);
      if (llaContentGo == null) {
        break missingId;
      }

      id = R.id.textView14;
      // The generic result is cast to CustomTextView at this assignment, so a view with this id
      // but another class throws ClassCastException instead of reaching the null check.
      CustomTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarRouteBinding binding_toolbar = ToolbarRouteBinding.bind(toolbar);

      id = R.id.tviAddressEnd;
      CustomTextView tviAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (tviAddressEnd == null) {
        break missingId;
      }

      id = R.id.tviAddressGo;
      CustomTextView tviAddressGo = ViewBindings.findChildViewById(rootView, id);
      if (tviAddressGo == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root throws ClassCastException here,
      // after all lookups have passed.
      return new FragmentRouteBinding((RelativeLayout) rootView, binding_incLoading, llaContent,
          llaContentEnd, llaContentGo, textView14, binding_toolbar, tviAddressEnd, tviAddressGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
