/*
 * Wraps the activity_incomplete_tasks_booking_list layout: a close arrow image, a progress bar, a
 * recycler view and a title text under a ConstraintLayout root. Both inflate overloads end in
 * bind, which finds the four children in turn below the root and throws on the first one missing;
 * the constructor then stores them in public final fields. No state is kept beyond those
 * references, which never change after construction.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

// View binding for layout activity_incomplete_tasks_booking_list.
public final class ActivityIncompleteTasksBookingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView incompleteTasksBookingListCloseArrow;

  @NonNull
  public final ProgressBar incompleteTasksBookingListProgressBar;

  @NonNull
  public final RecyclerView incompleteTasksBookingListRecycler;

  @NonNull
  public final TextView incompleteTasksBookingListTitle;

  /**
   * Takes views already found by bind and stores the references only, so the binding and the view
   * tree share the same view objects.
   */
  private ActivityIncompleteTasksBookingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView incompleteTasksBookingListCloseArrow,
      @NonNull ProgressBar incompleteTasksBookingListProgressBar,
      @NonNull RecyclerView incompleteTasksBookingListRecycler,
      @NonNull TextView incompleteTasksBookingListTitle) {
    this.rootView = rootView;
    this.incompleteTasksBookingListCloseArrow = incompleteTasksBookingListCloseArrow;
    this.incompleteTasksBookingListProgressBar = incompleteTasksBookingListProgressBar;
    this.incompleteTasksBookingListRecycler = incompleteTasksBookingListRecycler;
    this.incompleteTasksBookingListTitle = incompleteTasksBookingListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncompleteTasksBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is passed, which also means attachToParent must stay false, since attaching
    // would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncompleteTasksBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout parameters here, and
    // the addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_incomplete_tasks_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncompleteTasksBookingListBinding bind(@NonNull View rootView) {
    // Remembers the id of the lookup in progress so the error path can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.incomplete_tasks_booking_list_close_arrow;
      ImageView incompleteTasksBookingListCloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (incompleteTasksBookingListCloseArrow == null) {
        break missingId;
      }

      id = R.id.incomplete_tasks_booking_list_progress_bar;
      ProgressBar incompleteTasksBookingListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (incompleteTasksBookingListProgressBar == null) {
        break missingId;
      }

      // Example: if incomplete_tasks_booking_list_recycler is absent, the close arrow and progress
      // bar are found first, this lookup returns null, and the exception names the recycler; the
      // title is never looked up.
      id = R.id.incomplete_tasks_booking_list_recycler;
      RecyclerView incompleteTasksBookingListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (incompleteTasksBookingListRecycler == null) {
        break missingId;
      }

      id = R.id.incomplete_tasks_booking_list_title;
      TextView incompleteTasksBookingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (incompleteTasksBookingListTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed, so a root of another
      // type throws a ClassCastException at this point.
      return new ActivityIncompleteTasksBookingListBinding((ConstraintLayout) rootView,
          incompleteTasksBookingListCloseArrow, incompleteTasksBookingListProgressBar,
          incompleteTasksBookingListRecycler, incompleteTasksBookingListTitle);
    }
    // Only reached through a break; getResourceName gives a name of the form package:type/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
