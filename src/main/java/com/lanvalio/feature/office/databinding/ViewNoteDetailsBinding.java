/*
 * Binds the note-details layout, a ConstraintLayout root with thirteen required child views: text
 * fields, nested containers, a see-more button and a divider. inflate builds the view tree and
 * passes it to bind. bind looks up every child by id in a fixed order and hands them all to the
 * private constructor. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException. A caller gets either a fully populated binding or an
 * exception, never one with null fields.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

public final class ViewNoteDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noteDetailsAuthorInfo;

  @NonNull
  public final TextView noteDetailsBody;

  @NonNull
  public final LinearLayout noteDetailsContentContainer;

  @NonNull
  public final ConstraintLayout noteDetailsDifferentTimezoneContainer;

  @NonNull
  public final TextView noteDetailsMethod;

  @NonNull
  public final TextView noteDetailsRelatedTo;

  @NonNull
  public final TextView noteDetailsReportedBy;

  @NonNull
  public final TextView noteDetailsReportedDate;

  @NonNull
  public final TextView noteDetailsReportedTime;

  @NonNull
  public final TextView noteDetailsReportedTimezone;

  @NonNull
  public final MaterialButton noteDetailsSeeMore;

  @NonNull
  public final ConstraintLayout noteDetailsUpperContainer;

  @NonNull
  public final MaterialDivider noteDetailsUpperDivider;

  /**
   * Private, so instances come only from bind after all thirteen lookups have succeeded; that is
   * what keeps every field non-null.
   */
  private ViewNoteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noteDetailsAuthorInfo, @NonNull TextView noteDetailsBody,
      @NonNull LinearLayout noteDetailsContentContainer,
      @NonNull ConstraintLayout noteDetailsDifferentTimezoneContainer,
      @NonNull TextView noteDetailsMethod, @NonNull TextView noteDetailsRelatedTo,
      @NonNull TextView noteDetailsReportedBy, @NonNull TextView noteDetailsReportedDate,
      @NonNull TextView noteDetailsReportedTime, @NonNull TextView noteDetailsReportedTimezone,
      @NonNull MaterialButton noteDetailsSeeMore,
      @NonNull ConstraintLayout noteDetailsUpperContainer,
      @NonNull MaterialDivider noteDetailsUpperDivider) {
    this.rootView = rootView;
    this.noteDetailsAuthorInfo = noteDetailsAuthorInfo;
    this.noteDetailsBody = noteDetailsBody;
    this.noteDetailsContentContainer = noteDetailsContentContainer;
    this.noteDetailsDifferentTimezoneContainer = noteDetailsDifferentTimezoneContainer;
    this.noteDetailsMethod = noteDetailsMethod;
    this.noteDetailsRelatedTo = noteDetailsRelatedTo;
    this.noteDetailsReportedBy = noteDetailsReportedBy;
    this.noteDetailsReportedDate = noteDetailsReportedDate;
    this.noteDetailsReportedTime = noteDetailsReportedTime;
    this.noteDetailsReportedTimezone = noteDetailsReportedTimezone;
    this.noteDetailsSeeMore = noteDetailsSeeMore;
    this.noteDetailsUpperContainer = noteDetailsUpperContainer;
    this.noteDetailsUpperDivider = noteDetailsUpperDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the step below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_note_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the field order, which is alphabetical by id, and the first miss ends the
    // block; if both note_details_body and note_details_see_more are missing, only
    // note_details_body is reported.
    missingId: {
      id = R.id.note_details_author_info;
      // findChildViewById is generic, so if the view under this id is not a TextView the
      // assignment throws ClassCastException rather than breaking out.
      TextView noteDetailsAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsAuthorInfo == null) {
        break missingId;
      }

      id = R.id.note_details_body;
      TextView noteDetailsBody = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsBody == null) {
        break missingId;
      }

      id = R.id.note_details_content_container;
      LinearLayout noteDetailsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsContentContainer == null) {
        break missingId;
      }

      id = R.id.note_details_different_timezone_container;
      // The nested containers are checked like leaf views; finding the container does not confirm
      // anything about its own children.
      ConstraintLayout noteDetailsDifferentTimezoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsDifferentTimezoneContainer == null) {
        break missingId;
      }

      id = R.id.note_details_method;
      TextView noteDetailsMethod = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsMethod == null) {
        break missingId;
      }

      id = R.id.note_details_related_to;
      TextView noteDetailsRelatedTo = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsRelatedTo == null) {
        break missingId;
      }

      id = R.id.note_details_reported_by;
      TextView noteDetailsReportedBy = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsReportedBy == null) {
        break missingId;
      }

      id = R.id.note_details_reported_date;
      TextView noteDetailsReportedDate = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsReportedDate == null) {
        break missingId;
      }

      id = R.id.note_details_reported_time;
      TextView noteDetailsReportedTime = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsReportedTime == null) {
        break missingId;
      }

      id = R.id.note_details_reported_timezone;
      TextView noteDetailsReportedTimezone = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsReportedTimezone == null) {
        break missingId;
      }

      id = R.id.note_details_see_more;
      // Same pattern with a MaterialButton; a view of another type under this id fails the
      // assignment cast.
      MaterialButton noteDetailsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsSeeMore == null) {
        break missingId;
      }

      id = R.id.note_details_upper_container;
      ConstraintLayout noteDetailsUpperContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsUpperContainer == null) {
        break missingId;
      }

      id = R.id.note_details_upper_divider;
      MaterialDivider noteDetailsUpperDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsUpperDivider == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; anything else throws
      // ClassCastException after all children were found.
      return new ViewNoteDetailsBinding((ConstraintLayout) rootView, noteDetailsAuthorInfo,
          noteDetailsBody, noteDetailsContentContainer, noteDetailsDifferentTimezoneContainer,
          noteDetailsMethod, noteDetailsRelatedTo, noteDetailsReportedBy, noteDetailsReportedDate,
          noteDetailsReportedTime, noteDetailsReportedTimezone, noteDetailsSeeMore,
          noteDetailsUpperContainer, noteDetailsUpperDivider);
    }
    // Reached only through a break, so id holds the failed lookup, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
