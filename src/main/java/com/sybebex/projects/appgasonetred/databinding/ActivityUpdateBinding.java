/*
 * Wraps the activity_update layout in typed, non-null view references. inflate builds the view
 * tree and passes its root to bind. bind finds the six children in field order and builds the
 * instance. The first id that is not found ends the search and is reported by name in a
 * NullPointerException.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomButton;
import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

/**
 * Holds only final references set once at construction; nothing is looked up again later.
 */
public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CustomButton tviButton;

  @NonNull
  public final CustomTextView tviMap;

  @NonNull
  public final CustomTextView tviMessage;

  @NonNull
  public final CustomTextView tviVersion;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout toolbar, @NonNull CustomButton tviButton,
      @NonNull CustomTextView tviMap, @NonNull CustomTextView tviMessage,
      @NonNull CustomTextView tviVersion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.tviButton = tviButton;
    this.tviMap = tviMap;
    this.tviMessage = tviMessage;
    this.tviVersion = tviVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root; when
    // attachToParent is set, the root is added to parent by hand before binding.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several are missing: with toolbar
   * and tviMap both absent, the search stops at toolbar, so toolbar is named.
   */
  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tviButton;
      CustomButton tviButton = ViewBindings.findChildViewById(rootView, id);
      if (tviButton == null) {
        break missingId;
      }

      id = R.id.tviMap;
      CustomTextView tviMap = ViewBindings.findChildViewById(rootView, id);
      if (tviMap == null) {
        break missingId;
      }

      id = R.id.tviMessage;
      CustomTextView tviMessage = ViewBindings.findChildViewById(rootView, id);
      if (tviMessage == null) {
        break missingId;
      }

      id = R.id.tviVersion;
      CustomTextView tviVersion = ViewBindings.findChildViewById(rootView, id);
      if (tviVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, imageView, toolbar, tviButton,
          tviMap, tviMessage, tviVersion);
    }
    // id still holds the id whose lookup failed, since each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
