/*
 * Binds the room_list_item_colored row, a LinearLayout root holding an icon, subtitle and title
 * TextViews and a vertical-line view. bind resolves the four children in order and throws on the
 * first missing one, and inflate creates the row and passes it to bind. The icon, subtitle and
 * title use the same ids as list_item_recent_chat, so one set of resource ids serves both row
 * layouts.
 */
package com.lanvalio.features.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.chat.R;

public final class RoomListItemColoredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemRecentChatIcon;

  @NonNull
  public final TextView listItemRecentChatSubtitle;

  @NonNull
  public final TextView listItemRecentChatTitle;

  /**
   * Declared as a plain View, so the layout may use any view type under room_vertical_line.
   */
  @NonNull
  public final View roomVerticalLine;

  /**
   * Private; bind constructs the object only after every child lookup succeeds.
   */
  private RoomListItemColoredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemRecentChatIcon,
      @NonNull TextView listItemRecentChatSubtitle, @NonNull TextView listItemRecentChatTitle,
      @NonNull View roomVerticalLine) {
    this.rootView = rootView;
    this.listItemRecentChatIcon = listItemRecentChatIcon;
    this.listItemRecentChatSubtitle = listItemRecentChatSubtitle;
    this.listItemRecentChatTitle = listItemRecentChatTitle;
    this.roomVerticalLine = roomVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static RoomListItemColoredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is detached and its layout_ attributes get no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static RoomListItemColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the row root for bind while parent still provides
    // LayoutParams; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_list_item_colored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static RoomListItemColoredBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break from any check below leaves id at the failed lookup and skips the constructor.
    missingId: {
      id = R.id.list_item_recent_chat_icon;
      ImageView listItemRecentChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecentChatIcon == null) {
        break missingId;
      }

      id = R.id.list_item_recent_chat_subtitle;
      TextView listItemRecentChatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecentChatSubtitle == null) {
        break missingId;
      }

      id = R.id.list_item_recent_chat_title;
      TextView listItemRecentChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecentChatTitle == null) {
        break missingId;
      }

      id = R.id.room_vertical_line;
      // Any view type passes this lookup because the variable is typed View.
      View roomVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (roomVerticalLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException.
      return new RoomListItemColoredBinding((LinearLayout) rootView, listItemRecentChatIcon,
          listItemRecentChatSubtitle, listItemRecentChatTitle, roomVerticalLine);
    }
    // If only the vertical line is missing, the three earlier checks pass and the message names
    // room_vertical_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
