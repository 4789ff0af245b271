/*
 * Binds the include_data_user layout, whose root is a LinearLayout holding an image view and six
 * CustomTextView children. It has no nested bindings, so bind only looks up plain views, in field
 * order, before calling the private constructor. inflate produces the root and passes it to bind.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

public final class IncludeDataUserBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching both getRoot's narrowed return type and the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CustomTextView textView9;

  @NonNull
  public final CustomTextView tviCloseSession;

  @NonNull
  public final CustomTextView tviCompany;

  @NonNull
  public final CustomTextView tviNameUser;

  @NonNull
  public final CustomTextView tviNumberCard;

  @NonNull
  public final CustomTextView tviPlate;

  /**
   * Reached only from bind, so each field is non-null whenever an instance exists.
   */
  private IncludeDataUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView5,
      @NonNull CustomTextView textView9, @NonNull CustomTextView tviCloseSession,
      @NonNull CustomTextView tviCompany, @NonNull CustomTextView tviNameUser,
      @NonNull CustomTextView tviNumberCard, @NonNull CustomTextView tviPlate) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.textView9 = textView9;
    this.tviCloseSession = tviCloseSession;
    this.tviCompany = tviCompany;
    this.tviNameUser = tviNameUser;
    this.tviNumberCard = tviNumberCard;
    this.tviPlate = tviPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDataUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the root detached with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDataUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_data_user, parent, false);
    // Attachment is manual so that bind receives the root itself; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDataUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView5;
      // Returns null when rootView is not a ViewGroup, since only its children are searched. In
      // that case the block exits at this first check with id set to imageView5.
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      // Cast to CustomTextView at assignment; the same applies to the five lookups after it.
      CustomTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tviCloseSession;
      CustomTextView tviCloseSession = ViewBindings.findChildViewById(rootView, id);
      if (tviCloseSession == null) {
        break missingId;
      }

      id = R.id.tviCompany;
      CustomTextView tviCompany = ViewBindings.findChildViewById(rootView, id);
      if (tviCompany == null) {
        break missingId;
      }

      id = R.id.tviNameUser;
      CustomTextView tviNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tviNameUser == null) {
        break missingId;
      }

      id = R.id.tviNumberCard;
      CustomTextView tviNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (tviNumberCard == null) {
        break missingId;
      }

      id = R.id.tviPlate;
      CustomTextView tviPlate = ViewBindings.findChildViewById(rootView, id);
      if (tviPlate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new IncludeDataUserBinding((LinearLayout) rootView, imageView5, textView9,
          tviCloseSession, tviCompany, tviNameUser, tviNumberCard, tviPlate);
    }
    // Example: with imageView5 through tviNumberCard found but tviPlate missing, the last lookup
    // breaks out and the message names R.id.tviPlate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
