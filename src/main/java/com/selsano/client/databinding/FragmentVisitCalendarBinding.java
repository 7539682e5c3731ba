/*
 * Binds the visit calendar screen, a LinearLayout root holding a DatePickerView, a
 * CustomToggleGroup, four MaterialButtons, a nested LinearLayout container and a ViewPager2.
 * inflate creates the layout and passes its root to bind. bind resolves all eight children before
 * building the instance, so every public field is non-null once an instance exists. The first
 * child that cannot be found stops the process with an exception naming its resource id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;
import com.selsano.core.ui.components.toggle.CustomToggleGroup;
import com.lanvalio.features.shared.ui.custom.calendar.DatePickerView;

public final class FragmentVisitCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four MaterialButtons share one type, so only their ids and their position in the
   * constructor call tell them apart.
   */
  @NonNull
  public final MaterialButton appliedBtn;

  @NonNull
  public final MaterialButton declinedBtn;

  @NonNull
  public final MaterialButton myVisitsBtn;

  @NonNull
  public final MaterialButton openVisitsBtn;

  /**
   * A second LinearLayout, separate from the root; getRoot returns the root, not this container.
   */
  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final DatePickerView visitCalendar;

  @NonNull
  public final CustomToggleGroup visitTabContainer;

  @NonNull
  public final ViewPager2 visitsPager;

  /**
   * Parameter order mirrors field order. Reordering the arguments in bind would still compile but
   * would assign buttons to the wrong fields, because four of them share a type.
   */
  private FragmentVisitCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton appliedBtn, @NonNull MaterialButton declinedBtn,
      @NonNull MaterialButton myVisitsBtn, @NonNull MaterialButton openVisitsBtn,
      @NonNull LinearLayout tabsContainer, @NonNull DatePickerView visitCalendar,
      @NonNull CustomToggleGroup visitTabContainer, @NonNull ViewPager2 visitsPager) {
    this.rootView = rootView;
    this.appliedBtn = appliedBtn;
    this.declinedBtn = declinedBtn;
    this.myVisitsBtn = myVisitsBtn;
    this.openVisitsBtn = openVisitsBtn;
    this.tabsContainer = tabsContainer;
    this.visitCalendar = visitCalendar;
    this.visitTabContainer = visitTabContainer;
    this.visitsPager = visitsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's own layout parameters from the layout resource are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visit_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With both declined_btn and visits_pager
      // absent, the break happens at declined_btn and only that name appears in the exception.
      id = R.id.applied_btn;
      MaterialButton appliedBtn = ViewBindings.findChildViewById(rootView, id);
      if (appliedBtn == null) {
        break missingId;
      }

      id = R.id.declined_btn;
      MaterialButton declinedBtn = ViewBindings.findChildViewById(rootView, id);
      if (declinedBtn == null) {
        break missingId;
      }

      id = R.id.my_visits_btn;
      MaterialButton myVisitsBtn = ViewBindings.findChildViewById(rootView, id);
      if (myVisitsBtn == null) {
        break missingId;
      }

      id = R.id.open_visits_btn;
      MaterialButton openVisitsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openVisitsBtn == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.visit_calendar;
      // Custom view types are matched by id alone. A view with this id but a different class fails
      // with ClassCastException when the generic lookup result is assigned.
      DatePickerView visitCalendar = ViewBindings.findChildViewById(rootView, id);
      if (visitCalendar == null) {
        break missingId;
      }

      id = R.id.visit_tab_container;
      CustomToggleGroup visitTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitTabContainer == null) {
        break missingId;
      }

      id = R.id.visits_pager;
      ViewPager2 visitsPager = ViewBindings.findChildViewById(rootView, id);
      if (visitsPager == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout raises ClassCastException
      // instead of the missing-view error.
      return new FragmentVisitCalendarBinding((LinearLayout) rootView, appliedBtn, declinedBtn,
          myVisitsBtn, openVisitsBtn, tabsContainer, visitCalendar, visitTabContainer, visitsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
