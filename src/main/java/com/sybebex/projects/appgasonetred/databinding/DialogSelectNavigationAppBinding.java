/*
 * Wraps the dialog_select_navigation_app layout, a RelativeLayout root holding two required image
 * views. inflate creates the view tree and bind looks up iviGoogleMap and then iviWaze. bind
 * builds the binding only when both are found, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class DialogSelectNavigationAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iviGoogleMap;

  @NonNull
  public final ImageView iviWaze;

  /**
   * Private; reached only from bind with both image views found.
   */
  private DialogSelectNavigationAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iviGoogleMap, @NonNull ImageView iviWaze) {
    this.rootView = rootView;
    this.iviGoogleMap = iviGoogleMap;
    this.iviWaze = iviWaze;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectNavigationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectNavigationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so root is the layout itself; attaching to parent, when
    // asked, is done by hand.
    View root = inflater.inflate(R.layout.dialog_select_navigation_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectNavigationAppBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // If both views are missing, iviGoogleMap is checked first and is the one reported.
    missingId: {
      id = R.id.iviGoogleMap;
      ImageView iviGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (iviGoogleMap == null) {
        break missingId;
      }

      id = R.id.iviWaze;
      ImageView iviWaze = ViewBindings.findChildViewById(rootView, id);
      if (iviWaze == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogSelectNavigationAppBinding((RelativeLayout) rootView, iviGoogleMap, iviWaze);
    }
    // id holds the lookup that failed; getResourceName converts it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
