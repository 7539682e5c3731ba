/*
 * Binds the list_item_recent_chat row: a ConstraintLayout root holding an icon and three TextViews
 * for last-message date, subtitle and title. bind resolves the four children in that fixed order
 * and stops at the first absent one, throwing with its resource name, so a returned binding always
 * has all four views. inflate creates the row and hands it to bind, optionally adding it to a
 * parent first.
 */
package com.lanvalio.features.chat.databinding;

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

import com.lanvalio.features.chat.R;

@SuppressWarnings("CheckResult")
public final class ListItemRecentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemRecentChatIcon;

  @NonNull
  public final TextView listItemRecentChatLastMessageDate;

  @NonNull
  public final TextView listItemRecentChatSubtitle;

  @NonNull
  public final TextView listItemRecentChatTitle;

  /**
   * Private, so callers go through bind and receive only fully resolved bindings.
   */
  private ListItemRecentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemRecentChatIcon,
      @NonNull TextView listItemRecentChatLastMessageDate,
      @NonNull TextView listItemRecentChatSubtitle, @NonNull TextView listItemRecentChatTitle) {
    this.rootView = rootView;
    this.listItemRecentChatIcon = listItemRecentChatIcon;
    this.listItemRecentChatLastMessageDate = listItemRecentChatLastMessageDate;
    this.listItemRecentChatSubtitle = listItemRecentChatSubtitle;
    this.listItemRecentChatTitle = listItemRecentChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ListItemRecentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form returns a detached row whose layout_ attributes get no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ListItemRecentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the row root, not the parent, comes back for bind; the later addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_recent_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ListItemRecentChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run icon, date, subtitle, title; the block exits early on the first null, so the
    // later views are never searched.
    missingId: {
      id = R.id.list_item_recent_chat_icon;
      ImageView listItemRecentChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecentChatIcon == null) {
        break missingId;
      }

      id = R.id.list_item_recent_chat_last_message_date;
      TextView listItemRecentChatLastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecentChatLastMessageDate == null) {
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

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ListItemRecentChatBinding((ConstraintLayout) rootView, listItemRecentChatIcon,
          listItemRecentChatLastMessageDate, listItemRecentChatSubtitle, listItemRecentChatTitle);
    }
    // For example, with both subtitle and title missing, subtitle is checked first, so id holds
    // list_item_recent_chat_subtitle and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
