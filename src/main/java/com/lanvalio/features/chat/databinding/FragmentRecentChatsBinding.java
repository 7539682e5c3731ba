/*
 * Gives typed access to the fragment_recent_chats layout: a ConstraintLayout root with an
 * empty-state TextView and a RecyclerView. Each inflate overload feeds the inflated root into
 * bind, which resolves both children before building the object, so a binding never holds a
 * missing view.
 */
package com.lanvalio.features.chat.databinding;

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

import com.lanvalio.features.chat.R;

@SuppressWarnings("CheckResult")
public final class FragmentRecentChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentRecentChatsEmptyState;

  @NonNull
  public final RecyclerView fragmentRecentChatsList;

  /**
   * Private constructor; bind is its sole caller and passes only non-null views.
   */
  private FragmentRecentChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentRecentChatsEmptyState,
      @NonNull RecyclerView fragmentRecentChatsList) {
    this.rootView = rootView;
    this.fragmentRecentChatsEmptyState = fragmentRecentChatsEmptyState;
    this.fragmentRecentChatsList = fragmentRecentChatsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentRecentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form leaves the view detached with no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the returned view for bind; attachToParent true
    // then calls addView, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_recent_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentRecentChatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping
    // construction.
    missingId: {
      id = R.id.fragment_recent_chats_empty_state;
      TextView fragmentRecentChatsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentChatsEmptyState == null) {
        break missingId;
      }

      id = R.id.fragment_recent_chats_list;
      RecyclerView fragmentRecentChatsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentChatsList == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; another type fails with ClassCastException.
      return new FragmentRecentChatsBinding((ConstraintLayout) rootView,
          fragmentRecentChatsEmptyState, fragmentRecentChatsList);
    }
    // For example, when the RecyclerView is absent, id still equals fragment_recent_chats_list,
    // and its resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
