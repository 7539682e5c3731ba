/*
 * Binds the options bottom sheet layout: an included header, a RadioGroup named options and a save
 * button under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * finds header first and wraps it in the header's own binding, then finds options and save_button,
 * stopping at the first id that is missing. The resulting instance holds only final view
 * references and no other state.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.core.ui.databinding.ViewBottomSheetDialogHeaderBinding;
import com.lanvalio.features.pto.R;

public final class DialogBottomsheetEditingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetDialogHeaderBinding header;

  @NonNull
  public final RadioGroup options;

  @NonNull
  public final MaterialButton saveButton;

  private DialogBottomsheetEditingOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetDialogHeaderBinding header, @NonNull RadioGroup options,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.header = header;
    this.options = options;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetEditingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetEditingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root, which bind requires; the parent, if any,
    // only supplies layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_editing_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetEditingOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's children are bound here, before options and save_button are checked, so the
      // header binding is complete by the time the constructor runs.
      ViewBottomSheetDialogHeaderBinding bindingHeader = ViewBottomSheetDialogHeaderBinding.bind(header);

      id = R.id.options;
      RadioGroup options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after every
      // lookup has passed.
      return new DialogBottomsheetEditingOptionsBinding((LinearLayout) rootView, bindingHeader,
          options, saveButton);
    }
    // For example, if options is missing, checking stops there and save_button is never looked up;
    // the message names options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
