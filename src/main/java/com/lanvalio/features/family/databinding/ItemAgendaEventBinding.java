/*
 * Binds the item_agenda_event layout, a ConstraintLayout with a ShapeableImageView icon and two
 * text views, label and shift_person. Besides the inflate overloads, ItemAgendaBinding calls bind
 * directly on each of its three event includes. In that case a child missing here is reported with
 * this layout's id rather than the include's id.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanvalio.features.family.R;

public final class ItemAgendaEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView shiftPerson;

  private ItemAgendaEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull TextView label, @NonNull TextView shiftPerson) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.shiftPerson = shiftPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agenda_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaEventBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icon;
      // The typed assignment casts the found view, so an icon that is not a ShapeableImageView
      // fails with ClassCastException instead of the missing-id message.
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.shift_person;
      TextView shiftPerson = ViewBindings.findChildViewById(rootView, id);
      if (shiftPerson == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemAgendaEventBinding((ConstraintLayout) rootView, icon, label, shiftPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
