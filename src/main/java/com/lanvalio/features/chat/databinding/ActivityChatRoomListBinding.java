/*
 * Binds the chat room list layout. inflate builds the view tree from the layout resource, and bind
 * looks up a sticky-header list and an empty-state text view by id. It returns them as public
 * fields together with the LinearLayout root. Lookups run in order, and the first absent view
 * stops binding with a NullPointerException that names it.
 */
package com.lanvalio.features.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.chat.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityChatRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyListHeadersListView roomList;

  @NonNull
  public final TextView roomListEmptyState;

  private ActivityChatRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView roomList, @NonNull TextView roomListEmptyState) {
    this.rootView = rootView;
    this.roomList = roomList;
    this.roomListEmptyState = roomListEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.room_list;
      StickyListHeadersListView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.room_list_empty_state;
      TextView roomListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (roomListEmptyState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChatRoomListBinding((LinearLayout) rootView, roomList, roomListEmptyState);
    }
    // getResourceName returns the package:type/entry form, so the message names the id rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
