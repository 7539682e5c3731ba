/*
 * Binds the dialog_visits_filter layout, whose CoordinatorLayout root holds one dismiss button and
 * six included sections, each wrapped in its own ViewVisitFilterBinding. Both inflate overloads
 * end in bind. bind finds each section's root view by ID and passes it to
 * ViewVisitFilterBinding.bind before moving on, so the nested bindings are built in the same pass
 * as the outer one. A missing section or button stops the pass with a NullPointerException naming
 * that ID.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;

public final class DialogVisitsFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the view found under R.id.availability, not that view itself; the
   * other five sections follow the same pattern.
   */
  @NonNull
  public final ViewVisitFilterBinding availability;

  @NonNull
  public final MaterialButton dismiss;

  @NonNull
  public final ViewVisitFilterBinding distance;

  @NonNull
  public final ViewVisitFilterBinding myClients;

  @NonNull
  public final ViewVisitFilterBinding ongoing;

  @NonNull
  public final ViewVisitFilterBinding recommended;

  @NonNull
  public final ViewVisitFilterBinding temp;

  private DialogVisitsFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewVisitFilterBinding availability, @NonNull MaterialButton dismiss,
      @NonNull ViewVisitFilterBinding distance, @NonNull ViewVisitFilterBinding myClients,
      @NonNull ViewVisitFilterBinding ongoing, @NonNull ViewVisitFilterBinding recommended,
      @NonNull ViewVisitFilterBinding temp) {
    this.rootView = rootView;
    this.availability = availability;
    this.dismiss = dismiss;
    this.distance = distance;
    this.myClients = myClients;
    this.ongoing = ongoing;
    this.recommended = recommended;
    this.temp = temp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the result is not added to any view group and
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own CoordinatorLayout, which bind later casts;
    // attaching during inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_visits_filter, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitsFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Sections are checked and wrapped one at a time. If distance is missing, availability has
    // already been wrapped, and that binding is dropped when the throw below fires.
    missingId: {
      id = R.id.availability;
      View availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }
      // Only the outer lookup is covered by the missingId break; anything thrown inside
      // ViewVisitFilterBinding.bind leaves this method directly.
      ViewVisitFilterBinding binding_availability = ViewVisitFilterBinding.bind(availability);

      id = R.id.dismiss;
      MaterialButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.distance;
      View distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }
      ViewVisitFilterBinding binding_distance = ViewVisitFilterBinding.bind(distance);

      id = R.id.my_clients;
      View myClients = ViewBindings.findChildViewById(rootView, id);
      if (myClients == null) {
        break missingId;
      }
      ViewVisitFilterBinding binding_myClients = ViewVisitFilterBinding.bind(myClients);

      id = R.id.ongoing;
      View ongoing = ViewBindings.findChildViewById(rootView, id);
      if (ongoing == null) {
        break missingId;
      }
      ViewVisitFilterBinding binding_ongoing = ViewVisitFilterBinding.bind(ongoing);

      id = R.id.recommended;
      View recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }
      ViewVisitFilterBinding binding_recommended = ViewVisitFilterBinding.bind(recommended);

      id = R.id.temp;
      View temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }
      ViewVisitFilterBinding binding_temp = ViewVisitFilterBinding.bind(temp);

      // The CoordinatorLayout cast comes last, after every lookup and nested bind has succeeded,
      // so a wrong root type throws ClassCastException only then.
      return new DialogVisitsFilterBinding((CoordinatorLayout) rootView, binding_availability,
          dismiss, binding_distance, binding_myClients, binding_ongoing, binding_recommended,
          binding_temp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so a missing temp section reports
    // com.selsano.client:id/temp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
