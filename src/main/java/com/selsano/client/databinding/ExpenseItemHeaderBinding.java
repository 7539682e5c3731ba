/*
 * Binds the views of the expense_item_header layout into typed fields so callers avoid repeated
 * lookups. Either inflate overload creates the view tree and hands it to bind. bind looks up ten
 * required children in a fixed order, wraps three amount views and one policy view in their own
 * bindings, and builds the instance only when all of them are found. The first absent child stops
 * the lookup and raises an exception that names its resource id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.selsano.client.R;

public final class ExpenseItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addExpense;

  /**
   * Nested binding over the completed_amount child. pendingAmount and rejectedAmount use the same
   * type for their own children.
   */
  @NonNull
  public final ExpenseItemAmountBinding completedAmount;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final LinearLayout flexboxLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final ExpenseItemAmountBinding pendingAmount;

  @NonNull
  public final ExpenseItemPolicyBinding policy;

  @NonNull
  public final ExpenseItemAmountBinding rejectedAmount;

  @NonNull
  public final TextView textView2;

  private ExpenseItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addExpense, @NonNull ExpenseItemAmountBinding completedAmount,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull LinearLayout flexboxLayout, @NonNull TextView label,
      @NonNull ExpenseItemAmountBinding pendingAmount, @NonNull ExpenseItemPolicyBinding policy,
      @NonNull ExpenseItemAmountBinding rejectedAmount, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.addExpense = addExpense;
    this.completedAmount = completedAmount;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flexboxLayout = flexboxLayout;
    this.label = label;
    this.pendingAmount = pendingAmount;
    this.policy = policy;
    this.rejectedAmount = rejectedAmount;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the root's layout parameters come from
    // parent without attaching it twice. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.expense_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so that after a break it names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.add_expense;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself. It returns null when rootView is not a ViewGroup.
      MaterialButton addExpense = ViewBindings.findChildViewById(rootView, id);
      if (addExpense == null) {
        break missingId;
      }

      id = R.id.completed_amount;
      View completedAmount = ViewBindings.findChildViewById(rootView, id);
      if (completedAmount == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before the remaining header children
      // are checked.
      ExpenseItemAmountBinding binding_completedAmount = ExpenseItemAmountBinding.bind(completedAmount);

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      LinearLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pending_amount;
      View pendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmount == null) {
        break missingId;
      }
      ExpenseItemAmountBinding binding_pendingAmount = ExpenseItemAmountBinding.bind(pendingAmount);

      id = R.id.policy;
      View policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }
      ExpenseItemPolicyBinding binding_policy = ExpenseItemPolicyBinding.bind(policy);

      id = R.id.rejected_amount;
      View rejectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (rejectedAmount == null) {
        break missingId;
      }
      ExpenseItemAmountBinding binding_rejectedAmount = ExpenseItemAmountBinding.bind(rejectedAmount);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root. Passing another view type
      // throws ClassCastException.
      return new ExpenseItemHeaderBinding((ConstraintLayout) rootView, addExpense,
          binding_completedAmount, divider1, divider2, flexboxLayout, label, binding_pendingAmount,
          binding_policy, binding_rejectedAmount, textView2);
    }
    // Reached only through a break. The message carries the resource name of the last assigned id;
    // for example, textView2's name appears when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
