/*
 * Inflates or wraps the dialog_note_text layout and exposes a TextInputLayout and a header binding
 * under a LinearLayout root. Both inflate overloads end in bind, which throws if either child is
 * absent.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class DialogNoteTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout dialogNoteDetailsField;

  @NonNull
  public final ViewBottomSheetHeaderBinding dialogNoteDetailsHeader;

  private DialogNoteTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout dialogNoteDetailsField,
      @NonNull ViewBottomSheetHeaderBinding dialogNoteDetailsHeader) {
    this.rootView = rootView;
    this.dialogNoteDetailsField = dialogNoteDetailsField;
    this.dialogNoteDetailsHeader = dialogNoteDetailsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below does the attaching, so
    // attachToParent set to true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.dialog_note_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteTextBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // The text field is checked before the header, so when both are missing, the exception names
    // the text field's id.
    missingId: {
      id = R.id.dialog_note_details_field;
      TextInputLayout dialogNoteDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteDetailsField == null) {
        break missingId;
      }

      id = R.id.dialog_note_details_header;
      View dialogNoteDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteDetailsHeader == null) {
        break missingId;
      }
      // Wrapping the header view in its own binding lets callers reach its inner views through
      // dialogNoteDetailsHeader.
      ViewBottomSheetHeaderBinding binding_dialogNoteDetailsHeader = ViewBottomSheetHeaderBinding.bind(dialogNoteDetailsHeader);

      // The arguments follow the lookup order, field then header. The cast needs the layout's root
      // to be a LinearLayout, or it throws a ClassCastException.
      return new DialogNoteTextBinding((LinearLayout) rootView, dialogNoteDetailsField,
          binding_dialogNoteDetailsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
