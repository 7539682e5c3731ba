/*
 * Binds the view_bottom_sheet_header layout, a ConstraintLayout with a close button, a title
 * label, a current value shown in a container with its own label, a warning text and a
 * BottomSheetDragHandleView. bind resolves all seven views by id in a fixed order and stops at the
 * first one missing. The holder it returns therefore always has every field filled, and inflate
 * creates the tree and delegates to bind.
 */
package com.lanvalio.feature.office.databinding;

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

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.lanvalio.feature.office.R;

/**
 * A view binding class for the {@code view_bottom_sheet_header.xml} layout file.
 */
public final class ViewBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView currentValue;

  /**
   * The container is exposed as a LinearLayout alongside the two text views it is paired with, so
   * callers can act on the whole group, for example its visibility, as well as on each text.
   */
  @NonNull
  public final LinearLayout currentValueContainer;

  @NonNull
  public final TextView currentValueLabel;

  @NonNull
  public final TextView label;

  /**
   * The field is typed as a BottomSheetDragHandleView and is found under the
   * linearProgressIndicator id, so the layout must declare that type under that id.
   */
  @NonNull
  public final BottomSheetDragHandleView linearProgressIndicator;

  @NonNull
  public final TextView warningText;

  private ViewBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView currentValue,
      @NonNull LinearLayout currentValueContainer, @NonNull TextView currentValueLabel,
      @NonNull TextView label, @NonNull BottomSheetDragHandleView linearProgressIndicator,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.currentValue = currentValue;
    this.currentValueContainer = currentValueContainer;
    this.currentValueLabel = currentValueLabel;
    this.label = label;
    this.linearProgressIndicator = linearProgressIndicator;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters during inflation. addView runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: close_btn, current_value, current_value_container,
    // current_value_label, label, linearProgressIndicator, warning_text. For example, if label and
    // warning_text are both missing, id stops at R.id.label and the message names label.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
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

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and must match the layout exactly for
      // the lookup to succeed.
      id = R.id.linearProgressIndicator;
      BottomSheetDragHandleView linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from the lookup
      // order only in that no view is skipped; all seven are required.
      return new ViewBottomSheetHeaderBinding((ConstraintLayout) rootView, closeBtn, currentValue,
          currentValueContainer, currentValueLabel, label, linearProgressIndicator, warningText);
    }
    // Reports the first missing view from the sequence above by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
