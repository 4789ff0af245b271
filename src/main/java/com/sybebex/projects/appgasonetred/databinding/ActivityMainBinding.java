/*
 * Wraps the main-screen layout in typed, non-null references to its views. Callers either inflate
 * the layout through an inflate overload or pass an existing view tree to bind. Both paths end in
 * bind, which looks up each required child by ID and either returns a fully populated binding or
 * throws. The private constructor only stores references, so every instance comes from bind and no
 * field is null. The loading include is exposed as its own nested binding rather than as a raw
 * view.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomEditTextView;
import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, typed as the layout's root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final CustomEditTextView eteCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final SwitchCompat switchRemember;

  @NonNull
  public final CustomTextView tviEnter;

  @NonNull
  public final CustomTextView tviHelp;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull CustomEditTextView eteCard,
      @NonNull ImageView imageView, @NonNull ImageView imageView6,
      @NonNull LayoutLoadingBinding incLoading, @NonNull SwitchCompat switchRemember,
      @NonNull CustomTextView tviEnter, @NonNull CustomTextView tviHelp) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.eteCard = eteCard;
    this.imageView = imageView;
    this.imageView6 = imageView6;
    this.incLoading = incLoading;
    this.switchRemember = switchRemember;
    this.tviEnter = tviEnter;
    this.tviHelp = tviHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes parent supply only layout parameters and returns the
    // inflated root itself. Attaching is done separately below, so bind gets that root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found. The exception below therefore names the first missing view in lookup order: if
    // eteCard is found but imageView is not, the message names imageView.
    missingId: {
      // The root itself serves as activityMain. A root that is not a RelativeLayout fails here
      // with a ClassCastException before any child lookup.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.eteCard;
      CustomEditTextView eteCard = ViewBindings.findChildViewById(rootView, id);
      if (eteCard == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.incLoading;
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped by its own binding, which looks up
      // no children.
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.switchRemember;
      SwitchCompat switchRemember = ViewBindings.findChildViewById(rootView, id);
      if (switchRemember == null) {
        break missingId;
      }

      id = R.id.tviEnter;
      CustomTextView tviEnter = ViewBindings.findChildViewById(rootView, id);
      if (tviEnter == null) {
        break missingId;
      }

      id = R.id.tviHelp;
      CustomTextView tviHelp = ViewBindings.findChildViewById(rootView, id);
      if (tviHelp == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, and rootView is passed twice.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, eteCard, imageView,
          imageView6, binding_incLoading, switchRemember, tviEnter, tviHelp);
    }
    // The numeric ID is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
