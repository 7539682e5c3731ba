/*
 * Binds the numeric report item layout: inflate builds R.layout.item_report_number, and bind
 * resolves seven children by ID under a LinearLayout root, throwing with the name of the first one
 * absent. Both the text field and the dropdown have their own TextInputLayout field (container and
 * spinnerContainer). All seven are required, so the layout must contain every one of them for bind
 * to succeed.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class ItemReportNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxNA;

  @NonNull
  public final TextInputLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialAutoCompleteTextView spinner;

  @NonNull
  public final TextInputLayout spinnerContainer;

  @NonNull
  public final TextView title;

  private ItemReportNumberBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxNA,
      @NonNull TextInputLayout container, @NonNull View divider,
      @NonNull TextInputEditText editText, @NonNull MaterialAutoCompleteTextView spinner,
      @NonNull TextInputLayout spinnerContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkboxNA = checkboxNA;
    this.container = container;
    this.divider = divider;
    this.editText = editText;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the item root for bind; parent, when given, only
    // supplies layout params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.item_report_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportNumberBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, checkbox_n_a first and title last; a break carries the
    // first failing ID out in id, and later IDs are not checked.
    missingId: {
      id = R.id.checkbox_n_a;
      CheckBox checkboxNA = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNA == null) {
        break missingId;
      }

      id = R.id.container;
      TextInputLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.spinner;
      // spinner is typed as MaterialAutoCompleteTextView, so the view with this ID must be that
      // class or a subclass, else the assignment fails with ClassCastException.
      MaterialAutoCompleteTextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      TextInputLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only after every lookup succeeds is the root cast to LinearLayout and the binding built.
      return new ItemReportNumberBinding((LinearLayout) rootView, checkboxNA, container, divider,
          editText, spinner, spinnerContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
