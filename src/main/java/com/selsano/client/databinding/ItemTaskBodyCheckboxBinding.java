/*
 * Binds the checkbox task card, a MaterialCardView whose children are a checkbox container plus
 * nested footer and header layouts, to typed fields. Both inflate methods inflate the card layout
 * and delegate to bind, which resolves each required child in turn. The footer and header are
 * wrapped in their own binding classes as soon as each is found. A failure inside those nested
 * binds therefore surfaces before the remaining lookups run.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.client.R;

public final class ItemTaskBodyCheckboxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final ItemTaskFooterBinding footer;

  @NonNull
  public final ItemTaskHeaderBinding header;

  private ItemTaskBodyCheckboxBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout checkboxContainer, @NonNull ItemTaskFooterBinding footer,
      @NonNull ItemTaskHeaderBinding header) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.footer = footer;
    this.header = header;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBodyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBodyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_body_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBodyCheckboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // ItemTaskFooterBinding.bind throws its own NullPointerException if the footer lacks
      // completed_time or duration, so this binding is never built around a half-resolved footer.
      ItemTaskFooterBinding binding_footer = ItemTaskFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ItemTaskHeaderBinding binding_header = ItemTaskHeaderBinding.bind(header);

      // Casting to MaterialCardView fails with ClassCastException for any other root type.
      return new ItemTaskBodyCheckboxBinding((MaterialCardView) rootView, checkboxContainer,
          binding_footer, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
