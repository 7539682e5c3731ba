/*
 * Gives typed access to the five child views of a list-item layout whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and hand its root to bind. bind
 * searches for each child by id in a fixed order and builds the instance only if all five are
 * found. The first missing child ends the search and throws NullPointerException naming its id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.feature.office.R;

public final class ListItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatRoomChevron;

  @NonNull
  public final TextView chatRoomChevronText;

  @NonNull
  public final ShapeableImageView chatRoomIcon;

  @NonNull
  public final TextView chatRoomSubtitle;

  @NonNull
  public final TextView chatRoomTitle;

  private ListItemChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatRoomChevron, @NonNull TextView chatRoomChevronText,
      @NonNull ShapeableImageView chatRoomIcon, @NonNull TextView chatRoomSubtitle,
      @NonNull TextView chatRoomTitle) {
    this.rootView = rootView;
    this.chatRoomChevron = chatRoomChevron;
    this.chatRoomChevronText = chatRoomChevronText;
    this.chatRoomIcon = chatRoomIcon;
    this.chatRoomSubtitle = chatRoomSubtitle;
    this.chatRoomTitle = chatRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is decided by the flag on the next line,
    // and parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.list_item_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id naming the absent view. For example,
    // if chat_room_icon and chat_room_title were both missing, the message names chat_room_icon,
    // because it is looked up first.
    missingId: {
      id = R.id.chat_room_chevron;
      ImageView chatRoomChevron = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomChevron == null) {
        break missingId;
      }

      id = R.id.chat_room_chevron_text;
      TextView chatRoomChevronText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomChevronText == null) {
        break missingId;
      }

      id = R.id.chat_room_icon;
      ShapeableImageView chatRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomIcon == null) {
        break missingId;
      }

      id = R.id.chat_room_subtitle;
      TextView chatRoomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomSubtitle == null) {
        break missingId;
      }

      id = R.id.chat_room_title;
      TextView chatRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ListItemChatRoomBinding((ConstraintLayout) rootView, chatRoomChevron,
          chatRoomChevronText, chatRoomIcon, chatRoomSubtitle, chatRoomTitle);
    }
    // getResourceName supplies the readable entry name for the message, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
