/*
 * Binds the item_progress_state layout, whose FrameLayout root holds a CircularProgressIndicator
 * with ID progress. inflate creates the tree and bind finds that child, throwing a
 * NullPointerException that names the ID when it is absent.
 */
package com.selsano.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selsano.core.ui.R;

/**
 * Holds the views of item_progress_state, the loading row of a list.
 */
public final class ItemProgressStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  private ItemProgressStateBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching, when requested, happens separately, so
    // bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_progress_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressStateBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, leaving id set to the one that was not found.
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind is given a view of another
      // type.
      return new ItemProgressStateBinding((FrameLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
