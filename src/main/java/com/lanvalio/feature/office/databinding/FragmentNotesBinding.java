/*
 * Binds the fragment_notes layout, whose top view is a SwipeRefreshLayout holding the notes list
 * and an empty-state text view. inflate creates the tree, optionally attaches it, and hands it to
 * bind. bind looks up the two children by id and throws a NullPointerException naming the first
 * one missing.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView notesList;

  @NonNull
  public final TextView notesListEmptyView;

  @NonNull
  public final SwipeRefreshLayout notesSwipeLayout;

  private FragmentNotesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView notesList, @NonNull TextView notesListEmptyView,
      @NonNull SwipeRefreshLayout notesSwipeLayout) {
    this.rootView = rootView;
    this.notesList = notesList;
    this.notesListEmptyView = notesListEmptyView;
    this.notesSwipeLayout = notesSwipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent passed only for layout params; addView below attaches
    // when asked, so bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block with id set to the missing view's id and goes straight to the
    // throw.
    missingId: {
      id = R.id.notes_list;
      RecyclerView notesList = ViewBindings.findChildViewById(rootView, id);
      if (notesList == null) {
        break missingId;
      }

      id = R.id.notes_list_empty_view;
      TextView notesListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (notesListEmptyView == null) {
        break missingId;
      }

      // No lookup here: the swipe layout is the root itself, so this field and getRoot return the
      // same object, and a root of another type throws ClassCastException at this cast.
      SwipeRefreshLayout notesSwipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNotesBinding((SwipeRefreshLayout) rootView, notesList, notesListEmptyView,
          notesSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
