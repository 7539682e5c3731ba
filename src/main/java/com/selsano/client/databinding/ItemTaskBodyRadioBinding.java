/*
 * Binds the radio-choice task card: a MaterialCardView with nested footer and header layouts and a
 * RadioGroup of options. Both inflate overloads end in bind. bind resolves footer, header and
 * options in that order, wraps footer and header in their own bindings as they are found, and
 * throws naming the first missing id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.client.R;

public final class ItemTaskBodyRadioBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ItemTaskFooterBinding footer;

  @NonNull
  public final ItemTaskHeaderBinding header;

  /**
   * The RadioGroup is bound as a whole; its individual buttons are not fields of this class.
   */
  @NonNull
  public final RadioGroup options;

  private ItemTaskBodyRadioBinding(@NonNull MaterialCardView rootView,
      @NonNull ItemTaskFooterBinding footer, @NonNull ItemTaskHeaderBinding header,
      @NonNull RadioGroup options) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.options = options;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBodyRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBodyRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_body_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBodyRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if footer and header resolve but options does not, id is R.id.options at the break
    // and the exception names that resource.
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
      // Any exception from ItemTaskHeaderBinding.bind propagates unchanged, before options is
      // looked up.
      ItemTaskHeaderBinding binding_header = ItemTaskHeaderBinding.bind(header);

      id = R.id.options;
      RadioGroup options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a MaterialCardView.
      return new ItemTaskBodyRadioBinding((MaterialCardView) rootView, binding_footer,
          binding_header, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
