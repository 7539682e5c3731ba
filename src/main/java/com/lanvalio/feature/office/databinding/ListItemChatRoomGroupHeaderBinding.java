/*
 * Binds a chat-room group header: a LinearLayout root holding a button, an icon, a title and a
 * subtitle. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * the four children by id in the order button, icon, subtitle, title, and creates the binding only
 * if all four exist. Otherwise it throws at the first missing one, naming its id, so every public
 * field of a returned binding is non-null.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.feature.office.R;

public final class ListItemChatRoomGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton chatRoomGroupHeaderButton;

  @NonNull
  public final ShapeableImageView chatRoomGroupHeaderIcon;

  @NonNull
  public final TextView chatRoomGroupHeaderSubtitle;

  @NonNull
  public final TextView chatRoomGroupHeaderTitle;

  private ListItemChatRoomGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton chatRoomGroupHeaderButton,
      @NonNull ShapeableImageView chatRoomGroupHeaderIcon,
      @NonNull TextView chatRoomGroupHeaderSubtitle,
      @NonNull TextView chatRoomGroupHeaderTitle) {
    this.rootView = rootView;
    this.chatRoomGroupHeaderButton = chatRoomGroupHeaderButton;
    this.chatRoomGroupHeaderIcon = chatRoomGroupHeaderIcon;
    this.chatRoomGroupHeaderSubtitle = chatRoomGroupHeaderSubtitle;
    this.chatRoomGroupHeaderTitle = chatRoomGroupHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatRoomGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatRoomGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done manually below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_room_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatRoomGroupHeaderBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept for the error message.
    int id;
    // Any break from this block jumps past the constructor to the throw, carrying the id of the
    // view that was not found.
    missingId: {
      id = R.id.chat_room_group_header_button;
      MaterialButton chatRoomGroupHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGroupHeaderButton == null) {
        break missingId;
      }

      id = R.id.chat_room_group_header_icon;
      ShapeableImageView chatRoomGroupHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGroupHeaderIcon == null) {
        break missingId;
      }

      id = R.id.chat_room_group_header_subtitle;
      TextView chatRoomGroupHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGroupHeaderSubtitle == null) {
        break missingId;
      }

      // Example: with button, icon and subtitle present but no title, id ends at
      // chat_room_group_header_title and the message reports that entry.
      id = R.id.chat_room_group_header_title;
      TextView chatRoomGroupHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGroupHeaderTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; a root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new ListItemChatRoomGroupHeaderBinding((LinearLayout) rootView,
          chatRoomGroupHeaderButton, chatRoomGroupHeaderIcon, chatRoomGroupHeaderSubtitle,
          chatRoomGroupHeaderTitle);
    }
    // The numeric id is turned into its resource name so the exception says which view is absent
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
