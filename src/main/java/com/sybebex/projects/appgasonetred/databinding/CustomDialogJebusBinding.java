/*
 * Wraps the custom_dialog_jebus layout in typed, non-null view references. inflate creates the
 * view tree and bind looks up its two buttons, three image views and two text views in a fixed
 * order, then builds the instance. If any of them is missing, bind throws a NullPointerException
 * naming the first missing id instead of returning a partly filled binding.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

/**
 * Instances only hold final references; callers read the public fields directly.
 */
public final class CustomDialogJebusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butAccept;

  @NonNull
  public final Button butCancel;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView iviDivider;

  @NonNull
  public final ImageView iviDividerH;

  @NonNull
  public final TextView tviMessage;

  @NonNull
  public final TextView tviTitle;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private CustomDialogJebusBinding(@NonNull RelativeLayout rootView, @NonNull Button butAccept,
      @NonNull Button butCancel, @NonNull ImageView imageView13, @NonNull ImageView iviDivider,
      @NonNull ImageView iviDividerH, @NonNull TextView tviMessage, @NonNull TextView tviTitle) {
    this.rootView = rootView;
    this.butAccept = butAccept;
    this.butCancel = butCancel;
    this.imageView13 = imageView13;
    this.iviDivider = iviDivider;
    this.iviDividerH = iviDividerH;
    this.tviMessage = tviMessage;
    this.tviTitle = tviTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogJebusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogJebusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens separately so root
    // is always the layout's own outer view.
    View root = inflater.inflate(R.layout.custom_dialog_jebus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is searched for by id among the children of rootView, in field order. For example,
   * if butAccept is found but butCancel is not, the search stops there and the message names
   * butCancel, whatever state the later views are in.
   */
  @NonNull
  public static CustomDialogJebusBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.butAccept;
      Button butAccept = ViewBindings.findChildViewById(rootView, id);
      if (butAccept == null) {
        break missingId;
      }

      id = R.id.butCancel;
      Button butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.iviDivider;
      ImageView iviDivider = ViewBindings.findChildViewById(rootView, id);
      if (iviDivider == null) {
        break missingId;
      }

      id = R.id.iviDividerH;
      ImageView iviDividerH = ViewBindings.findChildViewById(rootView, id);
      if (iviDividerH == null) {
        break missingId;
      }

      id = R.id.tviMessage;
      TextView tviMessage = ViewBindings.findChildViewById(rootView, id);
      if (tviMessage == null) {
        break missingId;
      }

      id = R.id.tviTitle;
      TextView tviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tviTitle == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new CustomDialogJebusBinding((RelativeLayout) rootView, butAccept, butCancel,
          imageView13, iviDivider, iviDividerH, tviMessage, tviTitle);
    }
    // id is the id of the lookup that broke out of the block, converted to its resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
