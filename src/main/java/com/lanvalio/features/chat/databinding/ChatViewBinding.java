/*
 * Binds the chat_view layout. inflate builds the views, and bind locates a ListView, a dots text
 * view, two CardViews, the input EditText and a FloatingActionButton by id. It keeps them in
 * public fields with the LinearLayout root. The same bind runs on its own or from
 * ActivityChatMessagesBinding, which hands it the nested sub-layout root. All six lookups must
 * succeed; the first absent one, in field order, ends binding with a NullPointerException that
 * names that id.
 */
package com.lanvalio.features.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvalio.features.chat.R;

public final class ChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chatList;

  @NonNull
  public final TextView dots;

  @NonNull
  public final CardView inputBar;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final CardView inputFrame;

  @NonNull
  public final FloatingActionButton sendButton;

  private ChatViewBinding(@NonNull LinearLayout rootView, @NonNull ListView chatList,
      @NonNull TextView dots, @NonNull CardView inputBar, @NonNull EditText inputEditText,
      @NonNull CardView inputFrame, @NonNull FloatingActionButton sendButton) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.dots = dots;
    this.inputBar = inputBar;
    this.inputEditText = inputEditText;
    this.inputFrame = inputFrame;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it provide layout parameters only; when
    // attachToParent is true the root is added next, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chat_list;
      // Lookups search beneath rootView; when bound as a nested layout, rootView is the sub-layout
      // root, so views outside that subtree are not found.
      ListView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.dots;
      TextView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.input_bar;
      CardView inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_frame;
      CardView inputFrame = ViewBindings.findChildViewById(rootView, id);
      if (inputFrame == null) {
        break missingId;
      }

      // For example, if only sendButton is absent, the five earlier lookups pass and the exception
      // names the sendButton id.
      id = R.id.sendButton;
      FloatingActionButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ChatViewBinding((LinearLayout) rootView, chatList, dots, inputBar, inputEditText,
          inputFrame, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
