/*
 * Binds the rate-editing dialog layout: a LinearLayout root, a nested bottom-sheet header binding
 * and a TextInputLayout for the rate. inflate builds the views from the layout and passes them to
 * bind. bind resolves the header and then the text field, and returns a complete binding or throws
 * for the first view it cannot find.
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

public final class DialogVisitEditRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final TextInputLayout rateTextField;

  private DialogVisitEditRateBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding header, @NonNull TextInputLayout rateTextField) {
    this.rootView = rootView;
    this.header = header;
    this.rateTextField = rateTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitEditRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitEditRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root; attachment is done
    // by hand below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_visit_edit_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitEditRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The header is checked and bound first, so a layout missing both views reports header, not
    // rate_text_field.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding headerBinding = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.rate_text_field;
      TextInputLayout rateTextField = ViewBindings.findChildViewById(rootView, id);
      if (rateTextField == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new DialogVisitEditRateBinding((LinearLayout) rootView, headerBinding, rateTextField);
    }
    // Looks up the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
