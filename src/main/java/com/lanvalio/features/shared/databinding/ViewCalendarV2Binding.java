/*
 * Gives typed access to the day-name row, the three image buttons and the day list of the
 * view_calendar_v2 layout. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by id in the order day_names_container, expand, next, previous,
 * rv_days. It then either builds the instance through the private constructor or throws, naming
 * the first id it could not find. Instances keep only final references and do no further lookups.
 */
package com.lanvalio.features.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.shared.R;

public final class ViewCalendarV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dayNamesContainer;

  @NonNull
  public final ImageButton expand;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton previous;

  @NonNull
  public final RecyclerView rvDays;

  private ViewCalendarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dayNamesContainer, @NonNull ImageButton expand,
      @NonNull ImageButton next, @NonNull ImageButton previous, @NonNull RecyclerView rvDays) {
    this.rootView = rootView;
    this.dayNamesContainer = dayNamesContainer;
    this.expand = expand;
    this.next = next;
    this.previous = previous;
    this.rvDays = rvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the attach happens below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_calendar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the id that failed; if both expand and
    // previous were absent, the message names expand, since previous is never reached.
    missingId: {
      id = R.id.day_names_container;
      LinearLayout dayNamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayNamesContainer == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageButton expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageButton previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.rv_days;
      // The day list is bound as a plain RecyclerView reference; adapters and layout managers are
      // not set up by this class.
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all five lookups succeed, so
      // a missing id is reported first.
      return new ViewCalendarV2Binding((ConstraintLayout) rootView, dayNamesContainer, expand, next,
          previous, rvDays);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, and the
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
