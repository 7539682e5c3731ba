/*
 * Binds the amount-editing bottom sheet layout: a TextInputLayout for hours, four buttons
 * (button0, button15, button30, button45), a toggle group, a save button and an included header
 * layout, all under a LinearLayout root. bind resolves each view by id in a fixed order. The
 * included header is found as a plain View and wrapped in its own
 * ViewBottomSheetDialogHeaderBinding before the remaining lookups continue. Any missing id stops
 * binding with a NullPointerException naming that id, so callers get either a fully populated
 * instance or an exception.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.core.ui.databinding.ViewBottomSheetDialogHeaderBinding;
import com.lanvalio.features.pto.R;

public final class DialogBottomsheetEditingAmountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout amountHoursInput;

  @NonNull
  public final MaterialButton button0;

  @NonNull
  public final MaterialButton button15;

  @NonNull
  public final MaterialButton button30;

  @NonNull
  public final MaterialButton button45;

  /**
   * This field is a binding for an included layout, not a view; its root is the view found under
   * the header id, and its own fields give access to that layout's children.
   */
  @NonNull
  public final ViewBottomSheetDialogHeaderBinding header;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonsGroup;

  private DialogBottomsheetEditingAmountsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout amountHoursInput, @NonNull MaterialButton button0,
      @NonNull MaterialButton button15, @NonNull MaterialButton button30,
      @NonNull MaterialButton button45, @NonNull ViewBottomSheetDialogHeaderBinding header,
      @NonNull MaterialButton saveButton,
      @NonNull MaterialButtonToggleGroup toggleButtonsGroup) {
    this.rootView = rootView;
    this.amountHoursInput = amountHoursInput;
    this.button0 = button0;
    this.button15 = button15;
    this.button30 = button30;
    this.button45 = button45;
    this.header = header;
    this.saveButton = saveButton;
    this.toggleButtonsGroup = toggleButtonsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetEditingAmountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetEditingAmountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the new root rather than the parent; the parent
    // only shapes the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_editing_amounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetEditingAmountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_hours_input;
      TextInputLayout amountHoursInput = ViewBindings.findChildViewById(rootView, id);
      if (amountHoursInput == null) {
        break missingId;
      }

      id = R.id.button_0;
      MaterialButton button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_15;
      MaterialButton button15 = ViewBindings.findChildViewById(rootView, id);
      if (button15 == null) {
        break missingId;
      }

      id = R.id.button_30;
      MaterialButton button30 = ViewBindings.findChildViewById(rootView, id);
      if (button30 == null) {
        break missingId;
      }

      id = R.id.button_45;
      MaterialButton button45 = ViewBindings.findChildViewById(rootView, id);
      if (button45 == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is looked up as a plain View because only its presence is checked here; the
      // nested binding on the next line resolves its children relative to it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before save_button and toggle_buttons_group are looked up, so any
      // exception it raises leaves this method before those checks and skips the missingId message
      // below.
      ViewBottomSheetDialogHeaderBinding bindingHeader = ViewBottomSheetDialogHeaderBinding.bind(header);

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toggle_buttons_group;
      MaterialButtonToggleGroup toggleButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonsGroup == null) {
        break missingId;
      }

      // For example, if button_15 and save_button are both missing, checking stops at button_15
      // and the message names only that id.
      return new DialogBottomsheetEditingAmountsBinding((LinearLayout) rootView, amountHoursInput,
          button0, button15, button30, button45, bindingHeader, saveButton, toggleButtonsGroup);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
