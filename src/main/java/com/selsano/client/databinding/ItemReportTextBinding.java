/*
 * Wraps an inflated report-text row, which is a LinearLayout holding a divider, a title and a text
 * input inside its container, and exposes those views as typed fields. Callers can inflate the
 * layout through either inflate method, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each child by id in a fixed order. It builds the binding
 * only when all four children are found; otherwise it throws an exception naming the first id it
 * could not find.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class ItemReportTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout editTextContainer;

  @NonNull
  public final TextView title;

  private ItemReportTextBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout editTextContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.editText = editText;
    this.editTextContainer = editTextContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if divider is found but edit_text is not, id still holds R.id.edit_text at the
    // break. The message then names edit_text, even if title is also missing.
    missingId: {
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

      id = R.id.edit_text_container;
      TextInputLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemReportTextBinding((LinearLayout) rootView, divider, editText,
          editTextContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
