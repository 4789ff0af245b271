/*
 * Binds the fragment_profile layout: bind resolves nine children of the RelativeLayout root and
 * stores them in public final fields. Four of them are includes (incDataUser, incLoading,
 * incPreferences, toolbar), each wrapped in its own binding type. inflate creates the view tree
 * unattached, optionally adds it to the parent, then calls bind, so a returned binding always has
 * every field set.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bindings for included layouts; their inner views are reached through these objects, not
   * through fields here.
   */
  @NonNull
  public final IncludeDataUserBinding incDataUser;

  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final IncludePreferencesBinding incPreferences;

  @NonNull
  public final ImageView iviDataUser;

  @NonNull
  public final ImageView iviPreferences;

  /**
   * Shares its id name with a field in FragmentFavoriteBinding, but it is looked up in this
   * layout, so it refers to this layout's view.
   */
  @NonNull
  public final LinearLayout llaContentMenuFavorite;

  @NonNull
  public final ToolbarProfileBinding toolbar;

  @NonNull
  public final TextView tviDataUser;

  @NonNull
  public final TextView tviPreferences;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeDataUserBinding incDataUser, @NonNull LayoutLoadingBinding incLoading,
      @NonNull IncludePreferencesBinding incPreferences, @NonNull ImageView iviDataUser,
      @NonNull ImageView iviPreferences, @NonNull LinearLayout llaContentMenuFavorite,
      @NonNull ToolbarProfileBinding toolbar, @NonNull TextView tviDataUser,
      @NonNull TextView tviPreferences) {
    this.rootView = rootView;
    this.incDataUser = incDataUser;
    this.incLoading = incLoading;
    this.incPreferences = incPreferences;
    this.iviDataUser = iviDataUser;
    this.iviPreferences = iviPreferences;
    this.llaContentMenuFavorite = llaContentMenuFavorite;
    this.toolbar = toolbar;
    this.tviDataUser = tviDataUser;
    this.tviPreferences = tviPreferences;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent, which
    // is what bind expects; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // The three includes are bound first, in this order, so a missing include or a failure
      // inside one is reported before any plain view below is checked.
      id = R.id.incDataUser;
      View incDataUser = ViewBindings.findChildViewById(rootView, id);
      if (incDataUser == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught and leave this method before the label's
      // error path is reached.
      IncludeDataUserBinding binding_incDataUser = IncludeDataUserBinding.bind(incDataUser);

      id = R.id.incLoading;
      View incLoading = ViewBindings.findChildViewById(rootView, id);
      if (incLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.incPreferences;
      View incPreferences = ViewBindings.findChildViewById(rootView, id);
      if (incPreferences == null) {
        break missingId;
      }
      IncludePreferencesBinding binding_incPreferences = IncludePreferencesBinding.bind(incPreferences);

      id = R.id.iviDataUser;
      ImageView iviDataUser = ViewBindings.findChildViewById(rootView, id);
      if (iviDataUser == null) {
        break missingId;
      }

      id = R.id.iviPreferences;
      ImageView iviPreferences = ViewBindings.findChildViewById(rootView, id);
      if (iviPreferences == null) {
        break missingId;
      }

      id = R.id.llaContentMenuFavorite;
      LinearLayout llaContentMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llaContentMenuFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound between the plain views, keeping the field order.
      ToolbarProfileBinding binding_toolbar = ToolbarProfileBinding.bind(toolbar);

      id = R.id.tviDataUser;
      TextView tviDataUser = ViewBindings.findChildViewById(rootView, id);
      if (tviDataUser == null) {
        break missingId;
      }

      id = R.id.tviPreferences;
      TextView tviPreferences = ViewBindings.findChildViewById(rootView, id);
      if (tviPreferences == null) {
        break missingId;
      }

      // Reached only once all nine lookups and all four nested binds have succeeded; the root must
      // be a RelativeLayout or the cast throws.
      return new FragmentProfileBinding((RelativeLayout) rootView, binding_incDataUser,
          binding_incLoading, binding_incPreferences, iviDataUser, iviPreferences,
          llaContentMenuFavorite, binding_toolbar, tviDataUser, tviPreferences);
    }
    // For a missing tviPreferences, the last lookup, every earlier check has passed and the
    // message ends with "<package>:id/tviPreferences".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
