/*
 * Binds the toolbar_back layout, a LinearLayout root with an ImageView iviBack, an AppCompat
 * Toolbar, a CustomTextView tviTitle and a plain View vKitkat. Both inflate overloads end in bind.
 * bind looks up these four children in declaration order and returns a binding holding them, or
 * throws naming the first missing id.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class ToolbarBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iviBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tviTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vKitkat;

  private ToolbarBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView iviBack,
      @NonNull Toolbar toolbar, @NonNull CustomTextView tviTitle, @NonNull View vKitkat) {
    this.rootView = rootView;
    this.iviBack = iviBack;
    this.toolbar = toolbar;
    this.tviTitle = tviTitle;
    this.vKitkat = vKitkat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params. addView attaches the root afterwards when
    // attachToParent is true, and that call uses parent.
    View root = inflater.inflate(R.layout.toolbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // A missing iviBack stops the lookups at once, so the later views are not searched and the
      // message names iviBack.
      id = R.id.iviBack;
      ImageView iviBack = ViewBindings.findChildViewById(rootView, id);
      if (iviBack == null) {
        break missingId;
      }

      // Toolbar here is the androidx.appcompat widget; a view of another class at this id makes
      // the assignment from the generic lookup fail with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      CustomTextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      id = R.id.vKitkat;
      View vKitkat = ViewBindings.findChildViewById(rootView, id);
      if (vKitkat == null) {
        break missingId;
      }

      return new ToolbarBackBinding((LinearLayout) rootView, iviBack, toolbar, tviTitle, vKitkat);
    }
    // Reached only through a break, with id holding the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
