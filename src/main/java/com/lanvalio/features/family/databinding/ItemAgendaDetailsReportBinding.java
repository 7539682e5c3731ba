/*
 * Binds the item_agenda_details_report layout. Its LinearLayout root holds a label, a description
 * container that is itself a LinearLayout, and a CardView named tasksContainer. bind finds these
 * children in order, aliases the root as parent, and builds the binding. Any absent child ends in
 * the NullPointerException that names it.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.family.R;

public final class ItemAgendaDetailsReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextView label;

  /**
   * The root itself under a second name, identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CardView tasksContainer;

  private ItemAgendaDetailsReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout description, @NonNull TextView label, @NonNull LinearLayout parent,
      @NonNull CardView tasksContainer) {
    this.rootView = rootView;
    this.description = description;
    this.label = label;
    this.parent = parent;
    this.tasksContainer = tasksContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaDetailsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false and addView is called afterwards. This
    // matches letting the inflater attach, but the inflater would then return the parent, so this
    // way bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.item_agenda_details_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaDetailsReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast runs between the label and tasksContainer lookups. With a non-LinearLayout root,
      // the ClassCastException comes first, so a missing tasksContainer is never reported.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tasksContainer;
      CardView tasksContainer = ViewBindings.findChildViewById(rootView, id);
      if (tasksContainer == null) {
        break missingId;
      }

      return new ItemAgendaDetailsReportBinding((LinearLayout) rootView, description, label, parent,
          tasksContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
