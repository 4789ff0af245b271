/*
 * Binds the toolbar_favorite layout: a LinearLayout root with an AppCompat Toolbar, a plain
 * TextView tviHelp and a View vKitkat. This layout has no iviBack or title view. The inflate
 * overloads delegate to bind, which checks the three children in order and throws on the first one
 * missing.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class ToolbarFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as TextView rather than CustomTextView, so the lookup accepts any TextView subclass
   * at this id.
   */
  @NonNull
  public final TextView tviHelp;

  @NonNull
  public final View vKitkat;

  private ToolbarFavoriteBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tviHelp, @NonNull View vKitkat) {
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
  public static ToolbarFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params. The root joins parent only through addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFavoriteBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // Toolbar is searched first, so if it and tviHelp are both missing, the exception names the
      // toolbar id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tviHelp;
      TextView tviHelp = ViewBindings.findChildViewById(rootView, id);
      if (tviHelp == null) {
        break missingId;
      }

      id = R.id.vKitkat;
      View vKitkat = ViewBindings.findChildViewById(rootView, id);
      if (vKitkat == null) {
        break missingId;
      }

      return new ToolbarFavoriteBinding((LinearLayout) rootView, toolbar, tviHelp, vKitkat);
    }
    // Reached only by a break; getResourceName gives a readable name in place of the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
