/*
 * Binds the fragment_saldo layout, a RelativeLayout root holding a loading include, a favorite
 * menu container, a RecyclerView, a text view and a toolbar include bound as
 * ToolbarFavoriteBinding. inflate produces the root and passes it to bind. bind resolves the five
 * ids in order and fails on the first one that is absent.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class FragmentSaldoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final LinearLayout llaContentMenuFavorite;

  /**
   * Only the reference is captured; no adapter or layout manager is set here, so the caller must
   * supply both before the list shows items.
   */
  @NonNull
  public final RecyclerView rviSaldo;

  @NonNull
  public final CustomTextView textView2;

  @NonNull
  public final ToolbarFavoriteBinding toolbar;

  private FragmentSaldoBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLoadingBinding incLoading, @NonNull LinearLayout llaContentMenuFavorite,
      @NonNull RecyclerView rviSaldo, @NonNull CustomTextView textView2,
      @NonNull ToolbarFavoriteBinding toolbar) {
    this.rootView = rootView;
    this.incLoading = incLoading;
    this.llaContentMenuFavorite = llaContentMenuFavorite;
    this.rviSaldo = rviSaldo;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saldo, parent, false);
    // Attaching is done by addView rather than by the inflater, so bind always receives the
    // inflated root. A null parent with attachToParent true fails on that call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaldoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.incLoading;
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.llaContentMenuFavorite;
      LinearLayout llaContentMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llaContentMenuFavorite == null) {
        break missingId;
      }

      id = R.id.rviSaldo;
      // The assignment casts the result to RecyclerView; a differently typed view with this id
      // throws ClassCastException.
      RecyclerView rviSaldo = ViewBindings.findChildViewById(rootView, id);
      if (rviSaldo == null) {
        break missingId;
      }

      id = R.id.textView2;
      CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Last lookup; once the toolbar include is bound, every required view has been found.
      ToolbarFavoriteBinding binding_toolbar = ToolbarFavoriteBinding.bind(toolbar);

      return new FragmentSaldoBinding((RelativeLayout) rootView, binding_incLoading,
          llaContentMenuFavorite, rviSaldo, textView2, binding_toolbar);
    }
    // Example: if only rviSaldo is absent, the checks for incLoading and llaContentMenuFavorite
    // pass, id ends at R.id.rviSaldo, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
