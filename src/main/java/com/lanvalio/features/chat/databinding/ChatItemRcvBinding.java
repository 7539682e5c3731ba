/*
 * Binds the received-message row layout. inflate builds it, and bind collects the message text,
 * timestamp and user-name text views plus an embedded new-message sub-layout, which it wraps in
 * NewMessageBinding. Views are looked up in a fixed order: message text, new message, timestamp,
 * then user name. The first one absent is the one named in the thrown NullPointerException.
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

public final class ChatItemRcvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final NewMessageBinding newMessage;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final TextView userName;

  private ChatItemRcvBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTextView,
      @NonNull NewMessageBinding newMessage, @NonNull TextView timestampTextView,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.newMessage = newMessage;
    this.timestampTextView = timestampTextView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it;
    // when it is false, the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.chat_item_rcv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRcvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.new_message;
      View newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }
      // The embedded layout is bound as soon as it is found, so an error inside NewMessageBinding
      // surfaces before the timestamp and user name are checked.
      NewMessageBinding binding_newMessage = NewMessageBinding.bind(newMessage);

      id = R.id.timestamp_text_view;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reaching this point means all four lookups succeeded, so every public field is non-null as
      // annotated.
      return new ChatItemRcvBinding((LinearLayout) rootView, messageTextView, binding_newMessage,
          timestampTextView, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
