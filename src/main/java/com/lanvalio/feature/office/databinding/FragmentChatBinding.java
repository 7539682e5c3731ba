/*
 * Holds typed references to the views of the fragment_chat layout so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds the five required child views by id, fails on the first one absent, and passes
 * them with the SwipeRefreshLayout root to the private constructor. Once built, the object only
 * exposes those references.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout fragmentChatGreetingContainer;

  @NonNull
  public final TextInputLayout fragmentChatInput;

  @NonNull
  public final MaterialCardView fragmentChatInputContainer;

  @NonNull
  public final RecyclerView fragmentChatMessageList;

  @NonNull
  public final TextView fragmentChatTypingIndicator;

  /**
   * Private, so bind is the only way to create an instance, and bind rejects every null argument
   * before calling it.
   */
  private FragmentChatBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout fragmentChatGreetingContainer,
      @NonNull TextInputLayout fragmentChatInput,
      @NonNull MaterialCardView fragmentChatInputContainer,
      @NonNull RecyclerView fragmentChatMessageList,
      @NonNull TextView fragmentChatTypingIndicator) {
    this.rootView = rootView;
    this.fragmentChatGreetingContainer = fragmentChatGreetingContainer;
    this.fragmentChatInput = fragmentChatInput;
    this.fragmentChatInputContainer = fragmentChatInputContainer;
    this.fragmentChatMessageList = fragmentChatMessageList;
    this.fragmentChatTypingIndicator = fragmentChatTypingIndicator;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached, with no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params; attaching is
    // deferred to addView below. With attachToParent true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so the error names the earliest absent view: with both
    // fragment_chat_input and fragment_chat_message_list missing, id still holds the input's id at
    // the break.
    missingId: {
      id = R.id.fragment_chat_greeting_container;
      LinearLayout fragmentChatGreetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatGreetingContainer == null) {
        break missingId;
      }

      id = R.id.fragment_chat_input;
      TextInputLayout fragmentChatInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatInput == null) {
        break missingId;
      }

      id = R.id.fragment_chat_input_container;
      MaterialCardView fragmentChatInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatInputContainer == null) {
        break missingId;
      }

      id = R.id.fragment_chat_message_list;
      RecyclerView fragmentChatMessageList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatMessageList == null) {
        break missingId;
      }

      id = R.id.fragment_chat_typing_indicator;
      TextView fragmentChatTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatTypingIndicator == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root of any other type throws
      // ClassCastException here.
      return new FragmentChatBinding((SwipeRefreshLayout) rootView, fragmentChatGreetingContainer,
          fragmentChatInput, fragmentChatInputContainer, fragmentChatMessageList,
          fragmentChatTypingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
