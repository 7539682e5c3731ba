/*
 * Binds the item_agenda_details_task layout, a ConstraintLayout with a CheckBox and two text views
 * named description and label. bind looks up the three children in order and treats the root as
 * the parent field. It returns a binding only when every child was found. The inflate overloads
 * create the view and delegate to bind.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.family.R;

public final class ItemAgendaDetailsTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  /**
   * The same object as getRoot(), kept under a separate name.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ItemAgendaDetailsTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checked, @NonNull TextView description, @NonNull TextView label,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.checked = checked;
    this.description = description;
    this.label = label;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaDetailsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaDetailsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. A true attachToParent is honoured through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_agenda_details_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaDetailsTaskBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.checked;
      CheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ItemAgendaDetailsTaskBinding((ConstraintLayout) rootView, checked, description,
          label, parent);
    }
    // Example: if checked and description are present but label is absent, id is R.id.label when
    // the block breaks and the message ends in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
