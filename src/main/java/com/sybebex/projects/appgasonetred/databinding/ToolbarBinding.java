/*
 * Binds the toolbar layout, whose views match the toolbar_back binding in this package: iviBack,
 * an AppCompat Toolbar, tviTitle and vKitkat under a LinearLayout root. Callers inflate through
 * either overload or bind an existing view. bind is the single place where the children are found
 * and checked.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iviBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tviTitle;

  @NonNull
  public final View vKitkat;

  /**
   * Only bind calls this, after each of the four lookups returned non-null.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView iviBack,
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
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is detached and carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // Each step sets id before searching, so at any break id names the view just found missing.
      // If only vKitkat is absent, the message names vKitkat.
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

      // Requires the layout root to be a LinearLayout; other root types fail with
      // ClassCastException.
      return new ToolbarBinding((LinearLayout) rootView, iviBack, toolbar, tviTitle, vKitkat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
