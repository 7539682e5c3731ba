/*
 * Binds the numeric-entry task card. The card is a MaterialCardView holding nested footer and
 * header layouts, a not-applicable switch, a text input, and a nested card of unit chips with
 * instruction text. inflate builds the card layout and hands its root to bind. bind resolves all
 * seven children in a fixed order and fails on the first absent one, wrapping footer and header in
 * their own bindings as it reaches them.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class ItemTaskBodyNumberBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ItemTaskFooterBinding footer;

  @NonNull
  public final ItemTaskHeaderBinding header;

  @NonNull
  public final SwitchMaterial nonApplicableSwitch;

  @NonNull
  public final TextInputLayout textField;

  /**
   * The ChipGroup is bound as a whole; the chips inside it are not fields here and must be reached
   * through the group.
   */
  @NonNull
  public final ChipGroup units;

  @NonNull
  public final MaterialCardView unitsCard;

  @NonNull
  public final TextView unitsInstructions;

  private ItemTaskBodyNumberBinding(@NonNull MaterialCardView rootView,
      @NonNull ItemTaskFooterBinding footer, @NonNull ItemTaskHeaderBinding header,
      @NonNull SwitchMaterial nonApplicableSwitch, @NonNull TextInputLayout textField,
      @NonNull ChipGroup units, @NonNull MaterialCardView unitsCard,
      @NonNull TextView unitsInstructions) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.nonApplicableSwitch = nonApplicableSwitch;
    this.textField = textField;
    this.units = units;
    this.unitsCard = unitsCard;
    this.unitsInstructions = unitsInstructions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBodyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBodyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_task_body_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBodyNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order is footer, header, switch, text field, units, units card, then instructions.
    // With footer and header present but no non_applicable_switch, id holds
    // R.id.non_applicable_switch at the break, and that name goes into the message whatever else
    // is missing.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested footer bind runs before the header lookup, so a footer missing one of its own
      // views throws from ItemTaskFooterBinding before this method checks anything else.
      ItemTaskFooterBinding binding_footer = ItemTaskFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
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

      id = R.id.units;
      ChipGroup units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      id = R.id.units_card;
      // findChildViewById searches below rootView, so the outer card itself can never be returned
      // for this id; only a nested card matches.
      MaterialCardView unitsCard = ViewBindings.findChildViewById(rootView, id);
      if (unitsCard == null) {
        break missingId;
      }

      id = R.id.units_instructions;
      TextView unitsInstructions = ViewBindings.findChildViewById(rootView, id);
      if (unitsInstructions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ItemTaskBodyNumberBinding((MaterialCardView) rootView, binding_footer,
          binding_header, nonApplicableSwitch, textField, units, unitsCard, unitsInstructions);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // id resource that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
