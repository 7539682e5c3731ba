/*
 * Binds the row shown when the central schedule has nothing to list: a LinearLayout with top and
 * bottom spacers, an icon, a description, a date, a VIVTimeView, a time-info container, a
 * clear-filters button and a chip for loading earlier visits. inflate creates the row from the
 * layout and passes it to bind. bind requires all nine child views by id and throws at the first
 * one absent. getRoot returns the LinearLayout, and the public fields expose the children.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.selsano.core.ui.components.timeview.VIVTimeView;
import com.lanvalio.feature.office.R;

public final class ListItemCentralScheduleNoDataBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's top element must be a LinearLayout or
   * that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialButton clearFiltersBtn;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Chip loadEarlierVisitsButton;

  @NonNull
  public final VIVTimeView time;

  @NonNull
  public final LinearLayout timeInfoContainer;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so instances come only from bind once all nine lookups have succeeded.
   */
  private ListItemCentralScheduleNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull Space bottomSpace, @NonNull MaterialButton clearFiltersBtn, @NonNull TextView date,
      @NonNull TextView description, @NonNull ImageView icon,
      @NonNull Chip loadEarlierVisitsButton, @NonNull VIVTimeView time,
      @NonNull LinearLayout timeInfoContainer, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.clearFiltersBtn = clearFiltersBtn;
    this.date = date;
    this.description = description;
    this.icon = icon;
    this.loadEarlierVisitsButton = loadEarlierVisitsButton;
    this.time = time;
    this.timeInfoContainer = timeInfoContainer;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCentralScheduleNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCentralScheduleNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_central_schedule_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCentralScheduleNoDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Each step first sets id, so a break leaves id naming the failed lookup. If date and
    // top_space are both missing, the break happens at date, the third check, and top_space,
    // checked last, is never reached or reported.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clear_filters_btn;
      MaterialButton clearFiltersBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersBtn == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.load_earlier_visits_button;
      Chip loadEarlierVisitsButton = ViewBindings.findChildViewById(rootView, id);
      if (loadEarlierVisitsButton == null) {
        break missingId;
      }

      id = R.id.time;
      // VIVTimeView is found the same way as the platform views. A child with this id but another
      // class throws ClassCastException on assignment rather than breaking out.
      VIVTimeView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_info_container;
      LinearLayout timeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoContainer == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The root cast here throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ListItemCentralScheduleNoDataBinding((LinearLayout) rootView, bottomSpace,
          clearFiltersBtn, date, description, icon, loadEarlierVisitsButton, time,
          timeInfoContainer, topSpace);
    }
    // getResourceName gives the full package:id/entry form of the failed id. A missing
    // clear-filters button, for example, yields a name ending in id/clear_filters_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
