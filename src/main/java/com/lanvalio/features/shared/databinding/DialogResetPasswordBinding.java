/*
 * Binds the reset-password dialog's views: a ScrollView root, a nested header binding, three
 * password EditTexts, an OK button, and a progress indicator with a FrameLayout container. Either
 * inflate overload builds the layout and calls bind. bind resolves the header first and wraps it
 * in its own binding, then checks the remaining ids in order and throws naming the first one that
 * is missing. A returned binding therefore has every field set.
 */
package com.lanvalio.features.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selsano.core.ui.databinding.ViewBottomSheetDialogHeaderBinding;
import com.lanvalio.features.shared.R;

public final class DialogResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is a binding, not a View: the header's children are reached through it and were
   * looked up against the header view.
   */
  @NonNull
  public final ViewBottomSheetDialogHeaderBinding header;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final FrameLayout loadingIndicatorContainer;

  @NonNull
  public final EditText resetPasswordConfirmNewPasswordField;

  @NonNull
  public final EditText resetPasswordCurrentPasswordField;

  @NonNull
  public final EditText resetPasswordNewPasswordField;

  @NonNull
  public final MaterialButton resetPasswordOkButton;

  /**
   * Only bind calls this. The three EditText parameters come in confirm, current, new order,
   * matching the fields, and since they share a type, swapping two would still compile yet point
   * the fields at the wrong inputs.
   */
  private DialogResetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull ViewBottomSheetDialogHeaderBinding header,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull FrameLayout loadingIndicatorContainer,
      @NonNull EditText resetPasswordConfirmNewPasswordField,
      @NonNull EditText resetPasswordCurrentPasswordField,
      @NonNull EditText resetPasswordNewPasswordField,
      @NonNull MaterialButton resetPasswordOkButton) {
    this.rootView = rootView;
    this.header = header;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.resetPasswordConfirmNewPasswordField = resetPasswordConfirmNewPasswordField;
    this.resetPasswordCurrentPasswordField = resetPasswordCurrentPasswordField;
    this.resetPasswordNewPasswordField = resetPasswordNewPasswordField;
    this.resetPasswordOkButton = resetPasswordOkButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, while a non-null parent still lends its
    // layout params to the root.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    // attachToParent true needs a non-null parent, since calling addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The header is checked before any other id, so a layout missing both the header and the OK
      // button reports the header.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetDialogHeaderBinding headerBinding = ViewBottomSheetDialogHeaderBinding.bind(header);

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_indicator_container;
      FrameLayout loadingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.reset_password_confirm_new_password_field;
      EditText resetPasswordConfirmNewPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordConfirmNewPasswordField == null) {
        break missingId;
      }

      id = R.id.reset_password_current_password_field;
      EditText resetPasswordCurrentPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordCurrentPasswordField == null) {
        break missingId;
      }

      id = R.id.reset_password_new_password_field;
      EditText resetPasswordNewPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordNewPasswordField == null) {
        break missingId;
      }

      id = R.id.reset_password_ok_button;
      MaterialButton resetPasswordOkButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordOkButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException even though all
      // seven lookups passed.
      return new DialogResetPasswordBinding((ScrollView) rootView, headerBinding, loadingIndicator,
          loadingIndicatorContainer, resetPasswordConfirmNewPasswordField,
          resetPasswordCurrentPasswordField, resetPasswordNewPasswordField, resetPasswordOkButton);
    }
    // id holds the id that failed, and getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
