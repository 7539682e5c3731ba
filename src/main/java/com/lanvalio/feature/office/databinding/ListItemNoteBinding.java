/*
 * Wraps a note card whose root is a MaterialCardView. The card holds five text views and one
 * divider. Both inflate overloads build the card and then call bind. bind looks up the six
 * children by id in a fixed order and hands them, with the root, to the private constructor. The
 * first child it cannot find ends the lookup with an error that names that child's id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.feature.office.R;

public final class ListItemNoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView noteCategory;

  @NonNull
  public final TextView noteCommentsInfo;

  /**
   * Typed as a plain View, so any kind of view carrying the note_divider id is accepted.
   */
  @NonNull
  public final View noteDivider;

  @NonNull
  public final TextView noteReportedDate;

  @NonNull
  public final TextView noteReportedTime;

  @NonNull
  public final TextView noteReporter;

  private ListItemNoteBinding(@NonNull MaterialCardView rootView, @NonNull TextView noteCategory,
      @NonNull TextView noteCommentsInfo, @NonNull View noteDivider,
      @NonNull TextView noteReportedDate, @NonNull TextView noteReportedTime,
      @NonNull TextView noteReporter) {
    this.rootView = rootView;
    this.noteCategory = noteCategory;
    this.noteCommentsInfo = noteCommentsInfo;
    this.noteDivider = noteDivider;
    this.noteReportedDate = noteReportedDate;
    this.noteReportedTime = noteReportedTime;
    this.noteReporter = noteReporter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done in the next step so that this call returns the card itself and not the
    // parent. The parent is still passed so the card's layout params fit it.
    View root = inflater.inflate(R.layout.list_item_note, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    // Lookups run from note_category through note_reporter, and each one reassigns id first. For
    // example, if note_category and note_comments_info are found but note_divider is missing, id
    // holds R.id.note_divider when the break runs. The error then names the divider, and the three
    // later ids are never checked.
    missingId: {
      id = R.id.note_category;
      TextView noteCategory = ViewBindings.findChildViewById(rootView, id);
      if (noteCategory == null) {
        break missingId;
      }

      id = R.id.note_comments_info;
      TextView noteCommentsInfo = ViewBindings.findChildViewById(rootView, id);
      if (noteCommentsInfo == null) {
        break missingId;
      }

      id = R.id.note_divider;
      View noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.note_reported_date;
      TextView noteReportedDate = ViewBindings.findChildViewById(rootView, id);
      if (noteReportedDate == null) {
        break missingId;
      }

      id = R.id.note_reported_time;
      TextView noteReportedTime = ViewBindings.findChildViewById(rootView, id);
      if (noteReportedTime == null) {
        break missingId;
      }

      id = R.id.note_reporter;
      TextView noteReporter = ViewBindings.findChildViewById(rootView, id);
      if (noteReporter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a MaterialCardView, even
      // after all six children were found.
      return new ListItemNoteBinding((MaterialCardView) rootView, noteCategory, noteCommentsInfo,
          noteDivider, noteReportedDate, noteReportedTime, noteReporter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
