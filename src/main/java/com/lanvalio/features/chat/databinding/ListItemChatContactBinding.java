/*
 * Binds one row of the list_item_chat_contact layout, an ImageView and a TextView under a
 * ConstraintLayout root. inflate creates the row, optionally adds it to a parent, and passes it to
 * bind, which looks up the icon and then the text and fails with the first missing id.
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
public final class ListItemChatContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemChatContactIcon;

  @NonNull
  public final TextView listItemChatContactText;

  /**
   * Reached only from bind, after both children were found.
   */
  private ListItemChatContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemChatContactIcon, @NonNull TextView listItemChatContactText) {
    this.rootView = rootView;
    this.listItemChatContactIcon = listItemChatContactIcon;
    this.listItemChatContactText = listItemChatContactText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ListItemChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ListItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its LayoutParams apply while inflate still returns the
    // row itself for bind; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_chat_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ListItemChatContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Because id is reassigned before each lookup, a break leaves it holding the id that was not
    // found.
    missingId: {
      id = R.id.list_item_chat_contact_icon;
      ImageView listItemChatContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatContactIcon == null) {
        break missingId;
      }

      id = R.id.list_item_chat_contact_text;
      TextView listItemChatContactText = ViewBindings.findChildViewById(rootView, id);
      if (listItemChatContactText == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ListItemChatContactBinding((ConstraintLayout) rootView, listItemChatContactIcon,
          listItemChatContactText);
    }
    // If the icon is found but the text is missing, the message carries the resource name of
    // list_item_chat_contact_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
