/*
 * Binds the visit medications screen layout to typed references. inflate builds the view tree from
 * R.layout.fragment_visit_medications, and bind walks it once, looking up eight required child
 * views by ID and failing fast if any is absent. The resulting object holds the root
 * ConstraintLayout plus one final field per child, so callers reach views directly instead of
 * repeating findViewById. Both inflate paths end in bind, which can also be called alone on a tree
 * inflated elsewhere, provided its root is a ConstraintLayout.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.selsano.client.R;
import com.selsano.core.ui.components.toggle.CustomToggleGroup;

public final class FragmentVisitMedicationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton asNeededTab;

  @NonNull
  public final MaterialButton emergencyTab;

  @NonNull
  public final MaterialDivider medicationListDivider;

  @NonNull
  public final LinearLayout medicationListTimezoneWarning;

  @NonNull
  public final SwipeRefreshLayout medicationSwipeLayout;

  @NonNull
  public final CustomToggleGroup medicationTypeTabContainer;

  @NonNull
  public final RecyclerView medicationsList;

  @NonNull
  public final MaterialButton scheduledTab;

  private FragmentVisitMedicationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton asNeededTab, @NonNull MaterialButton emergencyTab,
      @NonNull MaterialDivider medicationListDivider,
      @NonNull LinearLayout medicationListTimezoneWarning,
      @NonNull SwipeRefreshLayout medicationSwipeLayout,
      @NonNull CustomToggleGroup medicationTypeTabContainer,
      @NonNull RecyclerView medicationsList, @NonNull MaterialButton scheduledTab) {
    this.rootView = rootView;
    this.asNeededTab = asNeededTab;
    this.emergencyTab = emergencyTab;
    this.medicationListDivider = medicationListDivider;
    this.medicationListTimezoneWarning = medicationListTimezoneWarning;
    this.medicationSwipeLayout = medicationSwipeLayout;
    this.medicationTypeTabContainer = medicationTypeTabContainer;
    this.medicationsList = medicationsList;
    this.scheduledTab = scheduledTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflater has no parent to build the root's layout
    // params from and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitMedicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so it can supply layout params for the root;
    // passing true here would make inflate return the parent instead of the new root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_visit_medications, parent, false);
    // A true flag with a null parent fails at addView, so attaching must be paired with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitMedicationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found, and later views are not checked.
    missingId: {
      id = R.id.as_needed_tab;
      MaterialButton asNeededTab = ViewBindings.findChildViewById(rootView, id);
      if (asNeededTab == null) {
        break missingId;
      }

      id = R.id.emergency_tab;
      MaterialButton emergencyTab = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTab == null) {
        break missingId;
      }

      id = R.id.medication_list_divider;
      MaterialDivider medicationListDivider = ViewBindings.findChildViewById(rootView, id);
      if (medicationListDivider == null) {
        break missingId;
      }

      id = R.id.medication_list_timezone_warning;
      LinearLayout medicationListTimezoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (medicationListTimezoneWarning == null) {
        break missingId;
      }

      id = R.id.medication_swipe_layout;
      SwipeRefreshLayout medicationSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationSwipeLayout == null) {
        break missingId;
      }

      id = R.id.medication_type_tab_container;
      CustomToggleGroup medicationTypeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicationTypeTabContainer == null) {
        break missingId;
      }

      id = R.id.medications_list;
      RecyclerView medicationsList = ViewBindings.findChildViewById(rootView, id);
      if (medicationsList == null) {
        break missingId;
      }

      id = R.id.scheduled_tab;
      MaterialButton scheduledTab = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTab == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentVisitMedicationsBinding((ConstraintLayout) rootView, asNeededTab,
          emergencyTab, medicationListDivider, medicationListTimezoneWarning,
          medicationSwipeLayout, medicationTypeTabContainer, medicationsList, scheduledTab);
    }
    // For example, if emergency_tab is absent, id still holds R.id.emergency_tab here, and
    // getResourceName turns it into the package:id/emergency_tab form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
