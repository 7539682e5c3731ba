/*
 * Binds the list_item_message_image layout, a ConstraintLayout root with one ImageView,
 * messageImage. Both inflate overloads feed bind, which looks that view up and throws with its
 * resource name if it is missing.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.messages.R;

public final class ListItemMessageImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageImage;

  private ListItemMessageImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageImage) {
    this.rootView = rootView;
    this.messageImage = messageImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so callers add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params, because attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.list_item_message_image, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; otherwise it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageImageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.message_image;
      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment rather than reaching the null check.
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      return new ListItemMessageImageBinding((ConstraintLayout) rootView, messageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
