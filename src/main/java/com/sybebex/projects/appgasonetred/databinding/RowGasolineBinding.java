/*
 * Binds the row_gasoline layout, whose LinearLayout root holds one CustomTextView, tviGasoline.
 * Both inflate methods lead into bind, which finds that single child or throws with the missing
 * id's resource name.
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

public final class RowGasolineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llaContent;

  @NonNull
  public final CustomTextView tviGasoline;

  private RowGasolineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llaContent,
      @NonNull CustomTextView tviGasoline) {
    this.rootView = rootView;
    this.llaContent = llaContent;
    this.tviGasoline = tviGasoline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGasolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGasolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. When attachToParent is true the root is
    // added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_gasoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGasolineBinding bind(@NonNull View rootView) {
    // llaContent is the root view itself, not a child lookup, so llaContent and rootView refer to
    // the same LinearLayout.
    LinearLayout llaContent = (LinearLayout) rootView;

    int id = R.id.tviGasoline;
    CustomTextView tviGasoline = ViewBindings.findChildViewById(rootView, id);
    if (tviGasoline == null) {
      // A single required child needs no labeled block, so the id is resolved to its resource name
      // right here for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowGasolineBinding((LinearLayout) rootView, llaContent, tviGasoline);
  }
}
