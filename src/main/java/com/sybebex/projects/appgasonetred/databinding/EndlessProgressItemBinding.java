/*
 * Binds the endless_progress_item layout, a LinearLayout root holding one ProgressBar, through
 * inflate or bind; inflate always ends in bind, which fails if the progress bar is absent.
 */
package com.sybebex.projects.appgasonetred.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybebex.projects.appgasonetred.R;

public final class EndlessProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbarFooter;

  private EndlessProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbarFooter) {
    this.rootView = rootView;
    this.pbarFooter = pbarFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndlessProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndlessProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; addView attaches the root after
    // inflation, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.endless_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndlessProgressItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.pbarFooter;
      ProgressBar pbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (pbarFooter == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and the ProgressBar must sit below it,
      // since the lookup searches the root's descendants.
      return new EndlessProgressItemBinding((LinearLayout) rootView, pbarFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing pbarFooter the message reads "Missing required view with ID:
    // <package>:id/pbarFooter", because getResourceName gives package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
