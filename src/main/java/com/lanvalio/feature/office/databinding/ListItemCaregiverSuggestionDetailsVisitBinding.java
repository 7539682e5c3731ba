/*
 * Wraps a FrameLayout list item whose one required child, with ID visit, is exposed through its
 * own ViewScheduleVisitBinding. inflate builds the layout and calls bind, which finds that child
 * and binds it before building the instance.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemCaregiverSuggestionDetailsVisitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Callers reach the views inside visit through this nested binding rather than by searching the
   * tree.
   */
  @NonNull
  public final ViewScheduleVisitBinding visit;

  private ListItemCaregiverSuggestionDetailsVisitBinding(@NonNull FrameLayout rootView,
      @NonNull ViewScheduleVisitBinding visit) {
    this.rootView = rootView;
    this.visit = visit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsVisitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsVisitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_caregiver_suggestion_details_visit, parent, false);
    // parent must be non-null here, since the inflater was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsVisitBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its ID.
    int id;
    // id holds R.id.visit when the break is taken, so the exception names that ID.
    missingId: {
      id = R.id.visit;
      View visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }
      ViewScheduleVisitBinding binding_visit = ViewScheduleVisitBinding.bind(visit);

      // The cast requires the root to be a FrameLayout. Any other root throws ClassCastException.
      return new ListItemCaregiverSuggestionDetailsVisitBinding((FrameLayout) rootView,
          binding_visit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
