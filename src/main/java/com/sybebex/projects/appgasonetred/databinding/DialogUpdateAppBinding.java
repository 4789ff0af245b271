/*
 * Binds the dialog_update_app layout: both inflate overloads inflate it and pass the root to bind,
 * which looks up the image and the two text views by id. It keeps them in final fields beside the
 * RelativeLayout root. Callers either inflate fresh or call bind on a view that already holds this
 * layout. Both routes end in bind, so the same presence checks apply either way.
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

public final class DialogUpdateAppBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that type; any other root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView tviGoAppUrl;

  @NonNull
  public final TextView tviMessage;

  private DialogUpdateAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView13,
      @NonNull TextView tviGoAppUrl, @NonNull TextView tviMessage) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.tviGoAppUrl = tviGoAppUrl;
    this.tviMessage = tviMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has none to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that addView below does the attaching, while the parent
    // still supplies layout params. attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.tviGoAppUrl;
      TextView tviGoAppUrl = ViewBindings.findChildViewById(rootView, id);
      if (tviGoAppUrl == null) {
        break missingId;
      }

      id = R.id.tviMessage;
      TextView tviMessage = ViewBindings.findChildViewById(rootView, id);
      if (tviMessage == null) {
        break missingId;
      }

      return new DialogUpdateAppBinding((RelativeLayout) rootView, imageView13, tviGoAppUrl,
          tviMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
