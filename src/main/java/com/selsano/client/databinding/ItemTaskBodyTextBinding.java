/*
 * Binds the free-text task card. The card is a MaterialCardView with nested footer and header
 * layouts, a not-applicable switch and a text input layout; this is the number card's set of views
 * without the units card. inflate builds the layout and delegates to bind. bind resolves the four
 * children in order, wraps footer and header in their own bindings as they are found, and throws
 * on the first missing one.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class ItemTaskBodyTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ItemTaskFooterBinding footer;

  @NonNull
  public final ItemTaskHeaderBinding header;

  @NonNull
  public final SwitchMaterial nonApplicableSwitch;

  /**
   * This is the TextInputLayout wrapper, not the edit text itself; the entered text is reached
   * through the wrapper's getEditText.
   */
  @NonNull
  public final TextInputLayout textField;

  private ItemTaskBodyTextBinding(@NonNull MaterialCardView rootView,
      @NonNull ItemTaskFooterBinding footer, @NonNull ItemTaskHeaderBinding header,
      @NonNull SwitchMaterial nonApplicableSwitch, @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.nonApplicableSwitch = nonApplicableSwitch;
    this.textField = textField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBodyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBodyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_task_body_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBodyTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is footer, header, non_applicable_switch, text_field. A layout missing both the switch
    // and the text field reports non_applicable_switch, the first absent id reached.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ItemTaskFooterBinding binding_footer = ItemTaskFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Exceptions from the nested header bind propagate unchanged, before the switch lookup runs.
      ItemTaskHeaderBinding binding_header = ItemTaskHeaderBinding.bind(header);

      id = R.id.non_applicable_switch;
      SwitchMaterial nonApplicableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nonApplicableSwitch == null) {
        break missingId;
      }

      id = R.id.text_field;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ItemTaskBodyTextBinding((MaterialCardView) rootView, binding_footer, binding_header,
          nonApplicableSwitch, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
