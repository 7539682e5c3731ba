/*
 * Wraps the tags field of a profile list, whose root is a single RecyclerView. bind checks the
 * view for null, casts it and stores that one list as both the root and the public list field, so
 * setting an adapter through either acts on the same view.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.feature.office.R;

public final class ListItemProfileTagsFieldBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Always the same instance as rootView, because the root RecyclerView is itself the tags list.
   */
  @NonNull
  public final RecyclerView profileTagsList;

  private ListItemProfileTagsFieldBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView profileTagsList) {
    this.rootView = rootView;
    this.profileTagsList = profileTagsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileTagsFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileTagsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that this call returns the RecyclerView itself and
    // not the parent. The parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.list_item_profile_tags_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileTagsFieldBinding bind(@NonNull View rootView) {
    // A null view throws with the message rootView, before the cast to RecyclerView is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;
    // Any view that is not a RecyclerView fails this cast with ClassCastException. Otherwise the
    // one list fills both fields.
    return new ListItemProfileTagsFieldBinding(recyclerView, recyclerView);
  }
}
