/*
 * Binds the sent-message row layout. inflate creates the views from the layout resource, and bind
 * finds the message text, a Space, a second text view and the timestamp by id. It stores them in
 * public fields beside the FrameLayout root. Lookups run in that order and stop at the first
 * absent id, which is turned into a resource name and thrown in a NullPointerException.
 */
package com.lanvalio.features.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.chat.R;

public final class ChatItemSentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView timestampTextView;

  private ChatItemSentBinding(@NonNull FrameLayout rootView, @NonNull TextView messageTextView,
      @NonNull Space space, @NonNull TextView textView3, @NonNull TextView timestampTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.space = space;
    this.textView3 = textView3;
    this.timestampTextView = timestampTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is left detached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is required too; leaving it out of the layout makes bind throw, even though a
      // Space draws nothing.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.timestamp_text_view;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ChatItemSentBinding((FrameLayout) rootView, messageTextView, space, textView3,
          timestampTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name, for example one ending in id/space when
    // the Space was the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
