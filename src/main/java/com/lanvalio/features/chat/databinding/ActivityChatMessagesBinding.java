/*
 * Binds the chat-messages layout to typed fields. inflate turns the layout resource into a view
 * tree and hands the root to bind. bind looks up a nested chat sub-layout and a ChatView by id and
 * stops at the first one it cannot find. Callers reach the views through the public fields and the
 * FrameLayout from getRoot.
 */
package com.lanvalio.features.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.chat.R;
import com.lanvalio.features.chat.ui.ChatView;

public final class ActivityChatMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatViewBinding chatSubview;

  @NonNull
  public final ChatView chatView;

  private ActivityChatMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull ChatViewBinding chatSubview, @NonNull ChatView chatView) {
    this.rootView = rootView;
    this.chatSubview = chatSubview;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without attaching the view;
    // attachment happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chat_subview;
      View chatSubview = ViewBindings.findChildViewById(rootView, id);
      if (chatSubview == null) {
        break missingId;
      }
      // Binding the sub-layout here can throw for one of its own absent children before chat_view
      // is checked.
      ChatViewBinding binding_chatSubview = ChatViewBinding.bind(chatSubview);

      id = R.id.chat_view;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityChatMessagesBinding((FrameLayout) rootView, binding_chatSubview, chatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
