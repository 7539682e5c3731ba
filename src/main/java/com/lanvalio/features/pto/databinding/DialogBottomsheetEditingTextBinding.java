/*
 * Binds the free-text bottom sheet: a TextInputLayout for details, an included header and a save
 * button on a LinearLayout root. inflate creates the tree and delegates to bind, which resolves
 * the views by id and throws on the first one missing. Unlike the options and policy sheets, bind
 * checks details_field before header, so when both are missing, the error names details_field.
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
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.core.ui.databinding.ViewBottomSheetDialogHeaderBinding;
import com.lanvalio.features.pto.R;

public final class DialogBottomsheetEditingTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the TextInputLayout wrapper; the edit text inside it, which holds the typed
   * text, is reached through getEditText().
   */
  @NonNull
  public final TextInputLayout detailsField;

  @NonNull
  public final ViewBottomSheetDialogHeaderBinding header;

  @NonNull
  public final MaterialButton saveButton;

  private DialogBottomsheetEditingTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout detailsField, @NonNull ViewBottomSheetDialogHeaderBinding header,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.detailsField = detailsField;
    this.header = header;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetEditingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetEditingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the new root instead of the parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_editing_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetEditingTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.details_field;
      TextInputLayout detailsField = ViewBindings.findChildViewById(rootView, id);
      if (detailsField == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens right after the header lookup and before save_button is checked, so the
      // header's own binding is built even if save_button later turns out to be missing.
      ViewBottomSheetDialogHeaderBinding bindingHeader = ViewBottomSheetDialogHeaderBinding.bind(header);

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new DialogBottomsheetEditingTextBinding((LinearLayout) rootView, detailsField,
          bindingHeader, saveButton);
    }
    // For example, if only save_button is absent, id was last set to save_button, so the message
    // names save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
