/*
 * Binds the choices-list layout: a LinearLayout meant for checkboxes, a header include and a
 * search field. Callers inflate through either inflate overload or pass an existing root to bind.
 * bind checks the three ids in turn and throws naming the first missing one. Otherwise it builds
 * the object, which only keeps the references it found.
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

public final class DialogChoicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain container; this binding exposes it but never fills it, so any rows in it come from the
   * code that holds the binding.
   */
  @NonNull
  public final LinearLayout checkboxContainer;

  /**
   * A nested binding for the included header rather than a view; its root is the view found under
   * the header id.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final TextInputLayout searchField;

  private DialogChoicesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxContainer, @NonNull ViewBottomSheetHeaderBinding header,
      @NonNull TextInputLayout searchField) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.header = header;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters during inflation; attaching is done below on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoicesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so the exception below names whichever view caused the
    // break out of the block.
    missingId: {
      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the included header can throw for its own missing children before search_field is
      // looked up.
      ViewBottomSheetHeaderBinding binding_header = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.search_field;
      TextInputLayout searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new DialogChoicesListBinding((LinearLayout) rootView, checkboxContainer,
          binding_header, searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
