/*
 * Gives typed, non-null references to the views of the activity_rate layout so callers skip
 * repeated id lookups. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and passes them all to the private
 * constructor. The included loading section is wrapped in its own LayoutLoadingBinding instead of
 * being kept as a raw view. Once built, an instance only holds the references and never looks them
 * up again.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.components.CustomTextView;
import com.sybebex.projects.appgasonetred.R;

/**
 * Every field is final and is set once by the constructor, which only bind calls, so the
 * references cannot be swapped after creation.
 */
public final class ActivityRateBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed through getRoot instead of as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView butSend;

  @NonNull
  public final ImageView imageView7;

  /**
   * A nested binding for the included loading section, not a View; its views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final ImageView iviFuelStationSelect;

  @NonNull
  public final LinearLayout llaContent;

  @NonNull
  public final LinearLayout llaContentRateSelect;

  @NonNull
  public final RatingBar ratingBarCustom;

  @NonNull
  public final RelativeLayout rlaContentImage;

  @NonNull
  public final RecyclerView rviReason;

  @NonNull
  public final CustomTextView tviAddress;

  @NonNull
  public final ImageView tviClose;

  @NonNull
  public final CustomTextView tviMessage;

  @NonNull
  public final CustomTextView tviName;

  @NonNull
  public final CustomTextView tviTitleValoration;

  /**
   * Typed only as View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View vKitkat;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind to pass non-null views.
   */
  private ActivityRateBinding(@NonNull RelativeLayout rootView, @NonNull TextView butSend,
      @NonNull ImageView imageView7, @NonNull LayoutLoadingBinding incLoading,
      @NonNull ImageView iviFuelStationSelect, @NonNull LinearLayout llaContent,
      @NonNull LinearLayout llaContentRateSelect, @NonNull RatingBar ratingBarCustom,
      @NonNull RelativeLayout rlaContentImage, @NonNull RecyclerView rviReason,
      @NonNull CustomTextView tviAddress, @NonNull ImageView tviClose,
      @NonNull CustomTextView tviMessage, @NonNull CustomTextView tviName,
      @NonNull CustomTextView tviTitleValoration, @NonNull View vKitkat) {
    this.rootView = rootView;
    this.butSend = butSend;
    this.imageView7 = imageView7;
    this.incLoading = incLoading;
    this.iviFuelStationSelect = iviFuelStationSelect;
    this.llaContent = llaContent;
    this.llaContentRateSelect = llaContentRateSelect;
    this.ratingBarCustom = ratingBarCustom;
    this.rlaContentImage = rlaContentImage;
    this.rviReason = rviReason;
    this.tviAddress = tviAddress;
    this.tviClose = tviClose;
    this.tviMessage = tviMessage;
    this.tviName = tviName;
    this.tviTitleValoration = tviTitleValoration;
    this.vKitkat = vKitkat;
  }

  /**
   * Returns the same view that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a non-null parent is only used to build layout
    // params for the root. Attaching by hand below keeps root as the inflated layout itself,
    // because inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id. For example, if butSend and
   * imageView7 are found but incLoading is not, id still holds R.id.incLoading when the block is
   * left, and the exception names that view.
   */
  @NonNull
  public static ActivityRateBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.butSend;
      TextView butSend = ViewBindings.findChildViewById(rootView, id);
      if (butSend == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.incLoading;
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found, before any later lookup, so an
      // exception from LayoutLoadingBinding.bind is thrown ahead of checks on the remaining views.
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.iviFuelStationSelect;
      ImageView iviFuelStationSelect = ViewBindings.findChildViewById(rootView, id);
      if (iviFuelStationSelect == null) {
        break missingId;
      }

      id = R.id.llaContent;
      LinearLayout llaContent = ViewBindings.findChildViewById(rootView, id);
      if (llaContent == null) {
        break missingId;
      }

      id = R.id.llaContentRateSelect;
      LinearLayout llaContentRateSelect = ViewBindings.findChildViewById(rootView, id);
      if (llaContentRateSelect == null) {
        break missingId;
      }

      id = R.id.ratingBarCustom;
      RatingBar ratingBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCustom == null) {
        break missingId;
      }

      id = R.id.rlaContentImage;
      RelativeLayout rlaContentImage = ViewBindings.findChildViewById(rootView, id);
      if (rlaContentImage == null) {
        break missingId;
      }

      id = R.id.rviReason;
      RecyclerView rviReason = ViewBindings.findChildViewById(rootView, id);
      if (rviReason == null) {
        break missingId;
      }

      id = R.id.tviAddress;
      CustomTextView tviAddress = ViewBindings.findChildViewById(rootView, id);
      if (tviAddress == null) {
        break missingId;
      }

      id = R.id.tviClose;
      ImageView tviClose = ViewBindings.findChildViewById(rootView, id);
      if (tviClose == null) {
        break missingId;
      }

      id = R.id.tviMessage;
      CustomTextView tviMessage = ViewBindings.findChildViewById(rootView, id);
      if (tviMessage == null) {
        break missingId;
      }

      id = R.id.tviName;
      CustomTextView tviName = ViewBindings.findChildViewById(rootView, id);
      if (tviName == null) {
        break missingId;
      }

      id = R.id.tviTitleValoration;
      CustomTextView tviTitleValoration = ViewBindings.findChildViewById(rootView, id);
      if (tviTitleValoration == null) {
        break missingId;
      }

      id = R.id.vKitkat;
      View vKitkat = ViewBindings.findChildViewById(rootView, id);
      if (vKitkat == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityRateBinding((RelativeLayout) rootView, butSend, imageView7,
          binding_incLoading, iviFuelStationSelect, llaContent, llaContentRateSelect,
          ratingBarCustom, rlaContentImage, rviReason, tviAddress, tviClose, tviMessage, tviName,
          tviTitleValoration, vKitkat);
    }
    // Reached only through a break, so id is the first one not found; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
