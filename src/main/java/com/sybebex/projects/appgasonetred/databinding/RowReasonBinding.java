/*
 * Binds the row_reason layout, a RelativeLayout root with one TextView, tviReason. Inflating and
 * binding an existing view both end in bind, which returns a binding only when tviReason is found
 * under the root.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class RowReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tviReason;

  private RowReasonBinding(@NonNull RelativeLayout rootView, @NonNull TextView tviReason) {
    this.rootView = rootView;
    this.tviReason = tviReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReasonBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.tviReason;
      TextView tviReason = ViewBindings.findChildViewById(rootView, id);
      if (tviReason == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, unlike the LinearLayout roots
      // of the other rows.
      return new RowReasonBinding((RelativeLayout) rootView, tviReason);
    }
    // The id left by the break is mapped to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
