/*
 * Binds the fragment_chat_rooms layout, whose root is a SwipeRefreshLayout holding one required
 * RecyclerView. Both inflate overloads end in bind, which checks that the list exists before
 * building the object.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class FragmentChatRoomsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView chatRoomsList;

  private FragmentChatRoomsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView chatRoomsList) {
    this.rootView = rootView;
    this.chatRoomsList = chatRoomsList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; addView attaches it afterwards, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, any failure here reports chat_rooms_list.
    missingId: {
      id = R.id.chat_rooms_list;
      RecyclerView chatRoomsList = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomsList == null) {
        break missingId;
      }

      // The cast is unchecked until here; a root that is not a SwipeRefreshLayout throws
      // ClassCastException.
      return new FragmentChatRoomsBinding((SwipeRefreshLayout) rootView, chatRoomsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
