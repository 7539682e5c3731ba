/*
 * Binds the list_item_visit_editing_time_field layout. bind finds a text view and an IconTextView
 * by id, then finds the time_view child and wraps it with ViewShiftTimeBinding.bind, so that
 * child's own views are reached through a nested binding. inflate creates the views and delegates
 * to bind, and the resulting holder exposes the three parts and the LinearLayout root.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.core.ui.components.IconTextView;
import com.lanvalio.feature.office.R;

public final class ListItemVisitEditingTimeFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extra;

  @NonNull
  public final IconTextView timeLabel;

  /**
   * The nested binding is built from the time_view child and is the only route this class offers
   * to that child's inner views.
   */
  @NonNull
  public final ViewShiftTimeBinding timeView;

  private ListItemVisitEditingTimeFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extra, @NonNull IconTextView timeLabel,
      @NonNull ViewShiftTimeBinding timeView) {
    this.rootView = rootView;
    this.extra = extra;
    this.timeLabel = timeLabel;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitEditingTimeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitEditingTimeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens through
    // addView, so bind receives the row root and not the parent. attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_visit_editing_time_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitEditingTimeFieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order extra, time_label, time_view. id is assigned before each lookup so
    // the exception below reports the first one that is absent.
    missingId: {
      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.time_label;
      IconTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.time_view;
      // time_view is fetched as a plain View because only its subtree matters here. It is passed
      // to ViewShiftTimeBinding.bind only after the null check, so that call always receives a
      // real view.
      View timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }
      ViewShiftTimeBinding binding_timeView = ViewShiftTimeBinding.bind(timeView);

      return new ListItemVisitEditingTimeFieldBinding((LinearLayout) rootView, extra, timeLabel,
          binding_timeView);
    }
    // Resolves the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
