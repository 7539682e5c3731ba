/*
 * Binds the room-list layout, a ConstraintLayout with a RecyclerView, a circular progress
 * indicator and a search TextInputLayout, to typed fields. inflate passes the inflated root to
 * bind. bind checks the three ids in order and throws with the first missing one's resource name
 * instead of returning a partial binding.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.messages.R;

public final class FragmentRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView roomList;

  /**
   * bind guarantees this view is present, so callers can use it without null checks.
   */
  @NonNull
  public final CircularProgressIndicator roomListProgressIndicator;

  @NonNull
  public final TextInputLayout roomListSearchText;

  private FragmentRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView roomList,
      @NonNull CircularProgressIndicator roomListProgressIndicator,
      @NonNull TextInputLayout roomListSearchText) {
    this.rootView = rootView;
    this.roomList = roomList;
    this.roomListProgressIndicator = roomListProgressIndicator;
    this.roomListSearchText = roomListSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is explicit; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomListBinding bind(@NonNull View rootView) {
    int id;
    // Any break below jumps straight to the throw after this block.
    missingId: {
      id = R.id.room_list;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.room_list_progress_indicator;
      CircularProgressIndicator roomListProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (roomListProgressIndicator == null) {
        break missingId;
      }

      id = R.id.room_list_search_text;
      TextInputLayout roomListSearchText = ViewBindings.findChildViewById(rootView, id);
      if (roomListSearchText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentRoomListBinding((ConstraintLayout) rootView, roomList,
          roomListProgressIndicator, roomListSearchText);
    }
    // Example: a layout lacking the search field reaches here with id equal to
    // R.id.room_list_search_text, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
