/*
 * Collects the checkbox, label, unit text and value input of one visit filter option. inflate
 * builds the layout and calls bind, which looks up the four children below the root by id and
 * throws a NullPointerException naming the first one it cannot find. The option container is the
 * root itself, so it takes no lookup of its own.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

/**
 * Binds view_visit_filter, whose root is the option container: a label, a checkbox and, for the distance filter, a value box with its unit.
 */
public final class ViewVisitFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox option;

  /**
   * The same object as rootView, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final TextView optionLabel;

  @NonNull
  public final TextView optionUnit;

  @NonNull
  public final TextInputLayout optionValue;

  /**
   * Private; only bind creates it, after all four lookups succeed.
   */
  private ViewVisitFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox option, @NonNull ConstraintLayout optionContainer, @NonNull TextView optionLabel, @NonNull TextView optionUnit, @NonNull TextInputLayout optionValue) {
    this.rootView = rootView;
    this.option = option;
    this.optionContainer = optionContainer;
    this.optionLabel = optionLabel;
    this.optionUnit = optionUnit;
    this.optionValue = optionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout parameters; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_visit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisitFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is option, option_label, option_unit, option_value; a layout missing both the
      // label and the value reports option_label.
      id = R.id.option;
      MaterialCheckBox option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.option_label;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      id = R.id.option_unit;
      TextView optionUnit = ViewBindings.findChildViewById(rootView, id);
      if (optionUnit == null) {
        break missingId;
      }

      id = R.id.option_value;
      TextInputLayout optionValue = ViewBindings.findChildViewById(rootView, id);
      if (optionValue == null) {
        break missingId;
      }

      // The lookups search only below the root, so the container, being the root, is taken by a
      // cast instead; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout optionContainer = (ConstraintLayout) rootView;

      return new ViewVisitFilterBinding((ConstraintLayout) rootView, option, optionContainer, optionLabel, optionUnit, optionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
