/*
 * Binds the single TextInputLayout of the item_request_editing_request_reason layout under a
 * LinearLayout root; inflate builds the layout and defers to bind, which throws if that view is
 * missing.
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

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.pto.R;

public final class ItemRequestEditingRequestReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInput;

  private ItemRequestEditingRequestReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout textInput) {
    this.rootView = rootView;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestEditingRequestReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestEditingRequestReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned; attaching, which needs a non-null
    // parent, happens afterwards only on request.
    View root = inflater.inflate(R.layout.item_request_editing_request_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestEditingRequestReasonBinding bind(@NonNull View rootView) {
    // With one view there is no labelled block; a single null check throws straight away, naming
    // text_input via getResourceName.
    int id = R.id.text_input;
    TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
    if (textInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ItemRequestEditingRequestReasonBinding((LinearLayout) rootView, textInput);
  }
}
