/*
 * Gives typed, non-null access to the child views of one list-item layout, so callers need no id
 * lookups of their own. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind on a view they already hold. bind looks up eleven child
 * views by id in a fixed order. If all of them are found, it hands them and the root, cast to
 * LinearLayout, to the private constructor. The first lookup that finds nothing stops the search
 * and throws NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.feature.office.R;

public final class ListItemCentralScheduleVisitCardStatusesBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind only builds an instance when that root can be cast to
   * LinearLayout, and getRoot returns this same reference every time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelledVisitStatus;

  @NonNull
  public final View cancelledVisitStatusBorder;

  @NonNull
  public final ConstraintLayout checkInOutStatusContainer;

  @NonNull
  public final MaterialCardView checkInStatusContainer;

  @NonNull
  public final MaterialCardView checkOutStatusContainer;

  @NonNull
  public final TextView checkedInStatus;

  @NonNull
  public final TextView checkedOutStatus;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout openVisitStatus;

  @NonNull
  public final View openVisitStatusBorder;

  private ListItemCentralScheduleVisitCardStatusesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelledVisitStatus, @NonNull View cancelledVisitStatusBorder,
      @NonNull ConstraintLayout checkInOutStatusContainer,
      @NonNull MaterialCardView checkInStatusContainer,
      @NonNull MaterialCardView checkOutStatusContainer, @NonNull TextView checkedInStatus,
      @NonNull TextView checkedOutStatus, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull LinearLayout openVisitStatus,
      @NonNull View openVisitStatusBorder) {
    this.rootView = rootView;
    this.cancelledVisitStatus = cancelledVisitStatus;
    this.cancelledVisitStatusBorder = cancelledVisitStatusBorder;
    this.checkInOutStatusContainer = checkInOutStatusContainer;
    this.checkInStatusContainer = checkInStatusContainer;
    this.checkOutStatusContainer = checkOutStatusContainer;
    this.checkedInStatus = checkedInStatus;
    this.checkedOutStatus = checkedOutStatus;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.openVisitStatus = openVisitStatus;
    this.openVisitStatusBorder = openVisitStatusBorder;
  }

  /**
   * The return type is narrowed to LinearLayout so callers can use the root's own type without a
   * cast, while still meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is attached
   * nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ListItemCentralScheduleVisitCardStatusesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCentralScheduleVisitCardStatusesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToParent false, so it builds layout parameters that suit
    // parent's type without attaching the view. Attaching, when asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.list_item_central_schedule_visit_card_statuses, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids. The root itself must be a
   * LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ListItemCentralScheduleVisitCardStatusesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labelled block on its first null, leaving id set to the
    // missing view. Only a full set of finds reaches the return inside the block.
    missingId: {
      // Lookups run in the order written. If cancelled_visit_status and open_visit_status were
      // both absent, the error names cancelled_visit_status, because it is checked first.
      id = R.id.cancelled_visit_status;
      LinearLayout cancelledVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (cancelledVisitStatus == null) {
        break missingId;
      }

      id = R.id.cancelled_visit_status_border;
      View cancelledVisitStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (cancelledVisitStatusBorder == null) {
        break missingId;
      }

      id = R.id.check_in_out_status_container;
      ConstraintLayout checkInOutStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInOutStatusContainer == null) {
        break missingId;
      }

      id = R.id.check_in_status_container;
      MaterialCardView checkInStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInStatusContainer == null) {
        break missingId;
      }

      id = R.id.check_out_status_container;
      MaterialCardView checkOutStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkOutStatusContainer == null) {
        break missingId;
      }

      id = R.id.checked_in_status;
      TextView checkedInStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkedInStatus == null) {
        break missingId;
      }

      id = R.id.checked_out_status;
      TextView checkedOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkedOutStatus == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.open_visit_status;
      LinearLayout openVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (openVisitStatus == null) {
        break missingId;
      }

      id = R.id.open_visit_status_border;
      View openVisitStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (openVisitStatusBorder == null) {
        break missingId;
      }

      return new ListItemCentralScheduleVisitCardStatusesBinding((LinearLayout) rootView,
          cancelledVisitStatus, cancelledVisitStatusBorder, checkInOutStatusContainer,
          checkInStatusContainer, checkOutStatusContainer, checkedInStatus, checkedOutStatus,
          guideline2, guideline3, openVisitStatus, openVisitStatusBorder);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message; for an id these resources do not know, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
