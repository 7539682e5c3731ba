/*
 * Wraps the view_bottom_sheet_dialog_header tree in typed references. The inflate overloads build
 * the tree, optionally attach it, and pass its root to bind. bind resolves six children by id in a
 * fixed order and builds the instance only when all six are present. The ConstraintLayout root and
 * the title, subtitle, close button and current-value views stay fixed once bound.
 */
package com.selsano.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selsano.core.ui.R;

/**
 * Holds the views of view_bottom_sheet_dialog_header, the title row of a bottom sheet.
 */
public final class ViewBottomSheetDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout currentValueContainer;

  @NonNull
  public final TextView currentValueLabel;

  @NonNull
  public final TextView currentValue;

  private ViewBottomSheetDialogHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageButton closeButton, @NonNull LinearLayout currentValueContainer, @NonNull TextView currentValueLabel, @NonNull TextView currentValue) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.closeButton = closeButton;
    this.currentValueContainer = currentValueContainer;
    this.currentValueLabel = currentValueLabel;
    this.currentValue = currentValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for the root's layout
    // params, while the addView below does the attaching. parent must therefore be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_sheet_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetDialogHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, whose id is still in id when the
    // block is left. A layout lacking both subtitle and close_button reports only subtitle.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.current_value_container;
      LinearLayout currentValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentValueContainer == null) {
        break missingId;
      }

      id = R.id.current_value_label;
      TextView currentValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentValueLabel == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root fails here with
      // ClassCastException, after all six children were already found.
      return new ViewBottomSheetDialogHeaderBinding((ConstraintLayout) rootView, title, subtitle, closeButton, currentValueContainer, currentValueLabel, currentValue);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
