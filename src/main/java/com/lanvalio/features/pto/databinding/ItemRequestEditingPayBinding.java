/*
 * Binds the eighteen required views of the item_request_editing_pay layout under a LinearLayout
 * root, so callers reach each view through a field rather than a lookup. Most fields come in
 * groups that share a prefix, such as amountToUse, payDate and payrollBalance, each with asterisk,
 * container and value views. inflate builds the layout and passes its root to bind, which checks
 * all eighteen ids in the order the fields are declared and throws on the first one it cannot
 * find.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.selsano.core.ui.components.rv.ViewListHeader;
import com.lanvalio.features.pto.R;

public final class ItemRequestEditingPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The amountToUse group is an asterisk TextView, a LinearLayout container, an error TextView and
   * a value TextView, each bound under its own id.
   */
  @NonNull
  public final TextView amountToUseAsterisk;

  @NonNull
  public final LinearLayout amountToUseContainer;

  @NonNull
  public final TextView amountToUseError;

  @NonNull
  public final TextView amountToUseValue;

  /**
   * This and balanceRemainingContainer are MaterialCardView containers, each paired with a value
   * TextView field, unlike the LinearLayout containers of the other groups.
   */
  @NonNull
  public final MaterialCardView availablePayrollBalanceContainer;

  @NonNull
  public final TextView availablePayrollBalanceValue;

  @NonNull
  public final MaterialCardView balanceRemainingContainer;

  @NonNull
  public final TextView balanceRemainingValue;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ViewListHeader header;

  @NonNull
  public final TextView payDateAsterisk;

  @NonNull
  public final LinearLayout payDateContainer;

  /**
   * payDateNoteContainer is a MaterialCardView, while the other payDate views are TextViews and a
   * LinearLayout.
   */
  @NonNull
  public final MaterialCardView payDateNoteContainer;

  @NonNull
  public final TextView payDateValue;

  /**
   * payrollBalance mirrors amountToUse: asterisk, LinearLayout container, error and value, each
   * under its own id.
   */
  @NonNull
  public final TextView payrollBalanceAsterisk;

  @NonNull
  public final LinearLayout payrollBalanceContainer;

  @NonNull
  public final TextView payrollBalanceError;

  @NonNull
  public final TextView payrollBalanceValue;

  /**
   * Takes the root plus eighteen views in declared field order; it is private, so only bind calls
   * it, after its null checks.
   */
  private ItemRequestEditingPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountToUseAsterisk, @NonNull LinearLayout amountToUseContainer,
      @NonNull TextView amountToUseError, @NonNull TextView amountToUseValue,
      @NonNull MaterialCardView availablePayrollBalanceContainer,
      @NonNull TextView availablePayrollBalanceValue,
      @NonNull MaterialCardView balanceRemainingContainer,
      @NonNull TextView balanceRemainingValue, @NonNull MaterialCheckBox checkbox,
      @NonNull ViewListHeader header, @NonNull TextView payDateAsterisk,
      @NonNull LinearLayout payDateContainer, @NonNull MaterialCardView payDateNoteContainer,
      @NonNull TextView payDateValue, @NonNull TextView payrollBalanceAsterisk,
      @NonNull LinearLayout payrollBalanceContainer, @NonNull TextView payrollBalanceError,
      @NonNull TextView payrollBalanceValue) {
    this.rootView = rootView;
    this.amountToUseAsterisk = amountToUseAsterisk;
    this.amountToUseContainer = amountToUseContainer;
    this.amountToUseError = amountToUseError;
    this.amountToUseValue = amountToUseValue;
    this.availablePayrollBalanceContainer = availablePayrollBalanceContainer;
    this.availablePayrollBalanceValue = availablePayrollBalanceValue;
    this.balanceRemainingContainer = balanceRemainingContainer;
    this.balanceRemainingValue = balanceRemainingValue;
    this.checkbox = checkbox;
    this.header = header;
    this.payDateAsterisk = payDateAsterisk;
    this.payDateContainer = payDateContainer;
    this.payDateNoteContainer = payDateNoteContainer;
    this.payDateValue = payDateValue;
    this.payrollBalanceAsterisk = payrollBalanceAsterisk;
    this.payrollBalanceContainer = payrollBalanceContainer;
    this.payrollBalanceError = payrollBalanceError;
    this.payrollBalanceValue = payrollBalanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestEditingPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params apply, and the caller attaches
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestEditingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so the call returns this layout's root rather than parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_request_editing_pay, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes are validated through bind, so a layout lacking any of the eighteen ids
    // fails the same way.
    return bind(root);
  }

  @NonNull
  public static ItemRequestEditingPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so after a break it names the first missing view in
    // declaration order. With checkbox and header both absent, the ninth check breaks and the
    // message names checkbox only.
    missingId: {
      id = R.id.amount_to_use_asterisk;
      TextView amountToUseAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (amountToUseAsterisk == null) {
        break missingId;
      }

      id = R.id.amount_to_use_container;
      LinearLayout amountToUseContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountToUseContainer == null) {
        break missingId;
      }

      id = R.id.amount_to_use_error;
      TextView amountToUseError = ViewBindings.findChildViewById(rootView, id);
      if (amountToUseError == null) {
        break missingId;
      }

      id = R.id.amount_to_use_value;
      TextView amountToUseValue = ViewBindings.findChildViewById(rootView, id);
      if (amountToUseValue == null) {
        break missingId;
      }

      id = R.id.available_payroll_balance_container;
      MaterialCardView availablePayrollBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (availablePayrollBalanceContainer == null) {
        break missingId;
      }

      id = R.id.available_payroll_balance_value;
      TextView availablePayrollBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (availablePayrollBalanceValue == null) {
        break missingId;
      }

      id = R.id.balance_remaining_container;
      MaterialCardView balanceRemainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceRemainingContainer == null) {
        break missingId;
      }

      id = R.id.balance_remaining_value;
      TextView balanceRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceRemainingValue == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // header is a ViewListHeader looked up by the plain id header, separate from every other
      // view checked here.
      id = R.id.header;
      ViewListHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pay_date_asterisk;
      TextView payDateAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (payDateAsterisk == null) {
        break missingId;
      }

      id = R.id.pay_date_container;
      LinearLayout payDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (payDateContainer == null) {
        break missingId;
      }

      id = R.id.pay_date_note_container;
      MaterialCardView payDateNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (payDateNoteContainer == null) {
        break missingId;
      }

      id = R.id.pay_date_value;
      TextView payDateValue = ViewBindings.findChildViewById(rootView, id);
      if (payDateValue == null) {
        break missingId;
      }

      id = R.id.payroll_balance_asterisk;
      TextView payrollBalanceAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (payrollBalanceAsterisk == null) {
        break missingId;
      }

      id = R.id.payroll_balance_container;
      LinearLayout payrollBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (payrollBalanceContainer == null) {
        break missingId;
      }

      id = R.id.payroll_balance_error;
      TextView payrollBalanceError = ViewBindings.findChildViewById(rootView, id);
      if (payrollBalanceError == null) {
        break missingId;
      }

      id = R.id.payroll_balance_value;
      TextView payrollBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (payrollBalanceValue == null) {
        break missingId;
      }

      // All eighteen lookups returned views; the root cast throws ClassCastException when rootView
      // is not a LinearLayout.
      return new ItemRequestEditingPayBinding((LinearLayout) rootView, amountToUseAsterisk,
          amountToUseContainer, amountToUseError, amountToUseValue,
          availablePayrollBalanceContainer, availablePayrollBalanceValue,
          balanceRemainingContainer, balanceRemainingValue, checkbox, header, payDateAsterisk,
          payDateContainer, payDateNoteContainer, payDateValue, payrollBalanceAsterisk,
          payrollBalanceContainer, payrollBalanceError, payrollBalanceValue);
    }
    // Reached only through a break; getResourceName maps the leftover id to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
