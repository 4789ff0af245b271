/*
 * Wraps the dialog_help layout in typed, non-null view references: one image view and three text
 * views under a RelativeLayout root. inflate builds the view tree and bind looks up the four
 * children in a fixed order. bind either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView tviCall;

  @NonNull
  public final TextView tviCancel;

  @NonNull
  public final TextView tviMessage;

  /**
   * Private; bind calls it only after all four lookups have returned non-null views.
   */
  private DialogHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView13,
      @NonNull TextView tviCall, @NonNull TextView tviCancel, @NonNull TextView tviMessage) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.tviCall = tviCall;
    this.tviCancel = tviCancel;
    this.tviMessage = tviMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is set, the
    // root is added to it afterwards.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Order matters for error reporting: if both tviCall and tviCancel are missing, the search
    // stops at tviCall, so only tviCall is named.
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.tviCall;
      TextView tviCall = ViewBindings.findChildViewById(rootView, id);
      if (tviCall == null) {
        break missingId;
      }

      id = R.id.tviCancel;
      TextView tviCancel = ViewBindings.findChildViewById(rootView, id);
      if (tviCancel == null) {
        break missingId;
      }

      id = R.id.tviMessage;
      TextView tviMessage = ViewBindings.findChildViewById(rootView, id);
      if (tviMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogHelpBinding((RelativeLayout) rootView, imageView13, tviCall, tviCancel,
          tviMessage);
    }
    // Reached only by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
