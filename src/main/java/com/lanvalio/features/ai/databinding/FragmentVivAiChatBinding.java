/*
 * Gives typed access to the fragment_viv_ai_chat layout: a ConstraintLayout root and five
 * children, a TextInputLayout, a MaterialCardView, a RecyclerView, a CircularProgressIndicator and
 * a TextView. The inflate overloads produce the tree and pass it to bind, and bind may also be
 * called directly on a tree from elsewhere. Every child is required: bind resolves them in field
 * order and throws on the first miss, so the constructor is only reached with all six views
 * present.
 */
package com.lanvalio.features.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.ai.R;

public final class FragmentVivAiChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout fragmentAiChatInput;

  @NonNull
  public final MaterialCardView fragmentAiChatInputContainer;

  @NonNull
  public final RecyclerView fragmentAiChatMessageList;

  @NonNull
  public final CircularProgressIndicator fragmentAiChatProgressSpinner;

  @NonNull
  public final TextView fragmentAiChatTypingIndicator;

  private FragmentVivAiChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout fragmentAiChatInput,
      @NonNull MaterialCardView fragmentAiChatInputContainer,
      @NonNull RecyclerView fragmentAiChatMessageList,
      @NonNull CircularProgressIndicator fragmentAiChatProgressSpinner,
      @NonNull TextView fragmentAiChatTypingIndicator) {
    this.rootView = rootView;
    this.fragmentAiChatInput = fragmentAiChatInput;
    this.fragmentAiChatInputContainer = fragmentAiChatInputContainer;
    this.fragmentAiChatMessageList = fragmentAiChatMessageList;
    this.fragmentAiChatProgressSpinner = fragmentAiChatProgressSpinner;
    this.fragmentAiChatTypingIndicator = fragmentAiChatTypingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVivAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVivAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build layout params but returns
    // the layout root itself, which bind casts to ConstraintLayout. Passing true would return
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_viv_ai_chat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVivAiChatBinding bind(@NonNull View rootView) {
    // The id is kept so a missing child view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_ai_chat_input;
      // Looked up among rootView's descendants. A child of the wrong class fails the assignment
      // cast with ClassCastException rather than reaching the missing-id path.
      TextInputLayout fragmentAiChatInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAiChatInput == null) {
        break missingId;
      }

      id = R.id.fragment_ai_chat_input_container;
      MaterialCardView fragmentAiChatInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAiChatInputContainer == null) {
        break missingId;
      }

      id = R.id.fragment_ai_chat_message_list;
      RecyclerView fragmentAiChatMessageList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAiChatMessageList == null) {
        break missingId;
      }

      id = R.id.fragment_ai_chat_progress_spinner;
      CircularProgressIndicator fragmentAiChatProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAiChatProgressSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_ai_chat_typing_indicator;
      TextView fragmentAiChatTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAiChatTypingIndicator == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, and the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentVivAiChatBinding((ConstraintLayout) rootView, fragmentAiChatInput,
          fragmentAiChatInputContainer, fragmentAiChatMessageList, fragmentAiChatProgressSpinner,
          fragmentAiChatTypingIndicator);
    }
    // id holds the failed lookup, e.g. R.id.fragment_ai_chat_message_list when the input and its
    // container were found but the list was not. getResourceName turns it into a package:id/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
