/*
 * Gives typed access to the error room row, which has no required children, so the holder keeps
 * only its ConstraintLayout root. Both inflate overloads end in bind, which checks for null and
 * casts.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.messages.R;

public final class ListItemRoomErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemRoomErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_room_error, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomErrorBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and give a holder whose getRoot returns null
    // despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a ConstraintLayout.
    return new ListItemRoomErrorBinding((ConstraintLayout) rootView);
  }
}
