/*
 * Wraps an inflated note-details layout so callers reach its views through typed fields instead of
 * looking them up by id. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required child, wraps the collapsible part in its own nested binding and
 * returns the filled binding. A missing child makes bind throw instead of returning a partly
 * filled binding.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

/**
 * Binds R.layout.fragment_note_details, whose root is the swipe refresh container: the note in a collapsible header, its comments and the comment input.
 */
public final class FragmentNoteDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextInputLayout commentInput;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final AppBarLayout noteDetailsAppBarLayout;

  /**
   * A binding of its own over the collapsible part, so that part's views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ViewNoteDetailsBinding noteDetailsCollapsibleContent;

  /**
   * Holds the same object as rootView, since bind takes it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout noteDetailsSwipeRefreshContainer;

  private FragmentNoteDetailsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextInputLayout commentInput, @NonNull RecyclerView commentsList, @NonNull AppBarLayout noteDetailsAppBarLayout, @NonNull ViewNoteDetailsBinding noteDetailsCollapsibleContent, @NonNull SwipeRefreshLayout noteDetailsSwipeRefreshContainer) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentsList = commentsList;
    this.noteDetailsAppBarLayout = noteDetailsAppBarLayout;
    this.noteDetailsCollapsibleContent = noteDetailsCollapsibleContent;
    this.noteDetailsSwipeRefreshContainer = noteDetailsSwipeRefreshContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not applied, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated, while false makes inflate return
    // the root itself rather than the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_note_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comment_input;
      // findChildViewById searches the descendants of rootView, and the lookups run in this order,
      // so the first absent view is the one reported.
      TextInputLayout commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.note_details_app_bar_layout;
      AppBarLayout noteDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.note_details_collapsible_content;
      View noteDetailsCollapsibleContent = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsCollapsibleContent == null) {
        break missingId;
      }
      ViewNoteDetailsBinding binding_noteDetailsCollapsibleContent = ViewNoteDetailsBinding.bind(noteDetailsCollapsibleContent);

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // rather than the missing-view error below.
      SwipeRefreshLayout noteDetailsSwipeRefreshContainer = (SwipeRefreshLayout) rootView;

      return new FragmentNoteDetailsBinding((SwipeRefreshLayout) rootView, commentInput, commentsList, noteDetailsAppBarLayout, binding_noteDetailsCollapsibleContent, noteDetailsSwipeRefreshContainer);
    }
    // id still holds the id of the lookup that failed, so a missing comments_list is reported by
    // its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
