/*
 * Holds typed references to the nine views of the fragment_form_icd10_code_edit layout under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each view by id in a fixed order and throws at the first one absent; otherwise it
 * creates the binding through the private constructor. The views are final fields assigned once.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class FragmentFormIcd10CodeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button icd10CodeAddButton;

  @NonNull
  public final TextView icd10CodeDetailsLabel;

  @NonNull
  public final ImageView icd10CodeEndDateClearButton;

  @NonNull
  public final TextView icd10CodeEndDateField;

  @NonNull
  public final TextView icd10CodeEndDateValidationWarning;

  @NonNull
  public final ConstraintLayout icd10CodeInfoContainer;

  @NonNull
  public final TextView icd10CodeNameLabel;

  @NonNull
  public final ImageView icd10CodeStartDateClearButton;

  @NonNull
  public final TextView icd10CodeStartDateField;

  /**
   * The argument order in bind's return must match this parameter order. icd10CodeEndDateField and
   * icd10CodeEndDateValidationWarning are adjacent TextViews, so swapping them would compile and
   * show text in the wrong place.
   */
  private FragmentFormIcd10CodeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button icd10CodeAddButton, @NonNull TextView icd10CodeDetailsLabel,
      @NonNull ImageView icd10CodeEndDateClearButton, @NonNull TextView icd10CodeEndDateField,
      @NonNull TextView icd10CodeEndDateValidationWarning,
      @NonNull ConstraintLayout icd10CodeInfoContainer, @NonNull TextView icd10CodeNameLabel,
      @NonNull ImageView icd10CodeStartDateClearButton, @NonNull TextView icd10CodeStartDateField) {
    this.rootView = rootView;
    this.icd10CodeAddButton = icd10CodeAddButton;
    this.icd10CodeDetailsLabel = icd10CodeDetailsLabel;
    this.icd10CodeEndDateClearButton = icd10CodeEndDateClearButton;
    this.icd10CodeEndDateField = icd10CodeEndDateField;
    this.icd10CodeEndDateValidationWarning = icd10CodeEndDateValidationWarning;
    this.icd10CodeInfoContainer = icd10CodeInfoContainer;
    this.icd10CodeNameLabel = icd10CodeNameLabel;
    this.icd10CodeStartDateClearButton = icd10CodeStartDateClearButton;
    this.icd10CodeStartDateField = icd10CodeStartDateField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, leaving the root detached and without parent layout
   * params.
   */
  @NonNull
  public static FragmentFormIcd10CodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attachment is done here instead,
   * because inflating with true would return the parent rather than the root that bind needs.
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static FragmentFormIcd10CodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form_icd10_code_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches rootView's descendants only, never rootView itself. A found view of
   * the wrong class throws ClassCastException on assignment instead of counting as missing.
   */
  @NonNull
  public static FragmentFormIcd10CodeEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Control leaves the block only through a break, since it ends in a return. After a break, id
    // still names the failed lookup.
    missingId: {
      id = R.id.icd10_code_add_button;
      Button icd10CodeAddButton = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeAddButton == null) {
        break missingId;
      }

      id = R.id.icd10_code_details_label;
      TextView icd10CodeDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeDetailsLabel == null) {
        break missingId;
      }

      id = R.id.icd10_code_end_date_clear_button;
      ImageView icd10CodeEndDateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeEndDateClearButton == null) {
        break missingId;
      }

      id = R.id.icd10_code_end_date_field;
      TextView icd10CodeEndDateField = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeEndDateField == null) {
        break missingId;
      }

      id = R.id.icd10_code_end_date_validation_warning;
      TextView icd10CodeEndDateValidationWarning = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeEndDateValidationWarning == null) {
        break missingId;
      }

      id = R.id.icd10_code_info_container;
      ConstraintLayout icd10CodeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeInfoContainer == null) {
        break missingId;
      }

      id = R.id.icd10_code_name_label;
      TextView icd10CodeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeNameLabel == null) {
        break missingId;
      }

      id = R.id.icd10_code_start_date_clear_button;
      ImageView icd10CodeStartDateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeStartDateClearButton == null) {
        break missingId;
      }

      id = R.id.icd10_code_start_date_field;
      TextView icd10CodeStartDateField = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeStartDateField == null) {
        break missingId;
      }

      return new FragmentFormIcd10CodeEditBinding((ConstraintLayout) rootView, icd10CodeAddButton,
          icd10CodeDetailsLabel, icd10CodeEndDateClearButton, icd10CodeEndDateField,
          icd10CodeEndDateValidationWarning, icd10CodeInfoContainer, icd10CodeNameLabel,
          icd10CodeStartDateClearButton, icd10CodeStartDateField);
    }
    // For example, if icd10_code_info_container is absent, five lookups succeed, the sixth breaks,
    // and getResourceName yields package:id/icd10_code_info_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
