/*
 * Binds the fragment_home layout, whose root is a CoordinatorLayout. bind resolves eight child
 * views in a fixed order: the agenda list, the app bar, both progress bars, the calendar, the
 * collapsing toolbar, the inner ConstraintLayout and the current-date button. It constructs the
 * binding only when every lookup succeeds. inflate loads the layout and delegates to bind, and the
 * binding holds the root for getRoot.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.lanvalio.features.family.R;
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView agenda;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final VivCalendarView calendar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton currentDate;

  @NonNull
  public final ProgressBar topProgress;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView agenda,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar bottomProgress,
      @NonNull VivCalendarView calendar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton currentDate,
      @NonNull ProgressBar topProgress) {
    this.rootView = rootView;
    this.agenda = agenda;
    this.appBarLayout = appBarLayout;
    this.bottomProgress = bottomProgress;
    this.calendar = calendar;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.currentDate = currentDate;
    this.topProgress = topProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards so that bind receives the layout root rather than the
    // parent that a true attach flag would make inflate return.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so that when any check breaks out, the message names
    // the first missing view, for example the calendar when the agenda and app bar exist but it
    // does not.
    int id;
    missingId: {
      id = R.id.agenda;
      RecyclerView agenda = ViewBindings.findChildViewById(rootView, id);
      if (agenda == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.calendar;
      VivCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.current_date;
      MaterialButton currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.top_progress;
      ProgressBar topProgress = ViewBindings.findChildViewById(rootView, id);
      if (topProgress == null) {
        break missingId;
      }

      // The root must really be a CoordinatorLayout; any other root type throws a
      // ClassCastException at this cast.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, agenda, appBarLayout,
          bottomProgress, calendar, collapsingToolbar, constraintLayout, currentDate, topProgress);
    }
    // Reached only through a break. It converts the last recorded id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
