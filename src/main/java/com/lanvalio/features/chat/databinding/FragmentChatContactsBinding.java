/*
 * Inflates or wraps the fragment_chat_contacts layout and keeps typed references to its
 * empty-state TextView and its RecyclerView beside the ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves every child once, so callers read the public final fields
 * instead of searching the tree, and getRoot supplies the view to display.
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
public final class FragmentChatContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentChatContactsEmptyState;

  @NonNull
  public final RecyclerView fragmentChatContactsList;

  /**
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private FragmentChatContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentChatContactsEmptyState,
      @NonNull RecyclerView fragmentChatContactsList) {
    this.rootView = rootView;
    this.fragmentChatContactsEmptyState = fragmentChatContactsEmptyState;
    this.fragmentChatContactsList = fragmentChatContactsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply LayoutParams
    // while bind still receives the inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentChatContactsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fragment_chat_contacts_empty_state;
      TextView fragmentChatContactsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatContactsEmptyState == null) {
        break missingId;
      }

      id = R.id.fragment_chat_contacts_list;
      RecyclerView fragmentChatContactsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatContactsList == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChatContactsBinding((ConstraintLayout) rootView,
          fragmentChatContactsEmptyState, fragmentChatContactsList);
    }
    // Reached only through a break, so id names the failed lookup: if the empty state is found but
    // the list is not, the message ends with the full resource name of
    // fragment_chat_contacts_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
