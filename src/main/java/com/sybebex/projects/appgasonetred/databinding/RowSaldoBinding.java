/*
 * Binds the row_saldo layout: a LinearLayout root and three CustomTextViews, tviFuel, tviQuantity
 * and tviType. The inflate overloads lead into bind, which looks for the three children in that
 * order. It either builds the binding or throws, naming the first one that is absent.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class RowSaldoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tviFuel;

  @NonNull
  public final CustomTextView tviQuantity;

  @NonNull
  public final CustomTextView tviType;

  /**
   * Private, so instances come only from bind after all three views were found. The fields are
   * final and never reassigned.
   */
  private RowSaldoBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tviFuel,
      @NonNull CustomTextView tviQuantity, @NonNull CustomTextView tviType) {
    this.rootView = rootView;
    this.tviFuel = tviFuel;
    this.tviQuantity = tviQuantity;
    this.tviType = tviType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached only through addView, which needs a
    // non-null parent once attachToParent is true.
    View root = inflater.inflate(R.layout.row_saldo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSaldoBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // Order matters for the error: if tviQuantity and tviType are both absent, id still holds
      // tviQuantity's id at the break, so that name is reported.
      id = R.id.tviFuel;
      CustomTextView tviFuel = ViewBindings.findChildViewById(rootView, id);
      if (tviFuel == null) {
        break missingId;
      }

      id = R.id.tviQuantity;
      CustomTextView tviQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tviQuantity == null) {
        break missingId;
      }

      id = R.id.tviType;
      CustomTextView tviType = ViewBindings.findChildViewById(rootView, id);
      if (tviType == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new RowSaldoBinding((LinearLayout) rootView, tviFuel, tviQuantity, tviType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
