/*
 * Binds the expense_item layout, a MaterialCardView root whose children include two
 * ConstraintLayout panels, expenseView and optionsView, plus the buttons and text views on the
 * card. bind looks up sixteen children by ID in the order written, stops at the first one missing,
 * and throws a NullPointerException that names it. The card field is not looked up: it is the root
 * view cast to MaterialCardView, so card and getRoot() return the same object. inflate only
 * creates the view tree and hands its root to bind.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.client.R;

public final class ExpenseItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialButton cancelExpense;

  /**
   * Same object as rootView, made public while rootView stays private, so card and getRoot() both
   * reach the card.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FloatingActionButton closeOptions;

  @NonNull
  public final TextView deniedReason;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton duplicate;

  /**
   * expenseView and optionsView are separate ConstraintLayout children under the card; bind fails
   * unless both are present.
   */
  @NonNull
  public final ConstraintLayout expenseView;

  @NonNull
  public final TextView expensesInfo;

  /**
   * Typed as ShapeableImageView, although the same R.id.icon binds a plain ImageView in
   * expense_item_amount and expense_item_drop_down; each binding's field type follows its own
   * layout.
   */
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialButton imagesIndicator;

  @NonNull
  public final MaterialButton options;

  @NonNull
  public final ConstraintLayout optionsView;

  @NonNull
  public final MaterialButton seeDetails;

  @NonNull
  public final TextView shiftLength;

  @NonNull
  public final MaterialButton status;

  @NonNull
  public final TextView title;

  /**
   * Takes card separately from rootView, although bind passes the same object for both.
   */
  private ExpenseItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView amount,
      @NonNull MaterialButton cancelExpense, @NonNull MaterialCardView card,
      @NonNull FloatingActionButton closeOptions, @NonNull TextView deniedReason,
      @NonNull TextView description, @NonNull MaterialButton duplicate,
      @NonNull ConstraintLayout expenseView, @NonNull TextView expensesInfo,
      @NonNull ShapeableImageView icon, @NonNull MaterialButton imagesIndicator,
      @NonNull MaterialButton options, @NonNull ConstraintLayout optionsView,
      @NonNull MaterialButton seeDetails, @NonNull TextView shiftLength,
      @NonNull MaterialButton status, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancelExpense = cancelExpense;
    this.card = card;
    this.closeOptions = closeOptions;
    this.deniedReason = deniedReason;
    this.description = description;
    this.duplicate = duplicate;
    this.expenseView = expenseView;
    this.expensesInfo = expensesInfo;
    this.icon = icon;
    this.imagesIndicator = imagesIndicator;
    this.options = options;
    this.optionsView = optionsView;
    this.seeDetails = seeDetails;
    this.shiftLength = shiftLength;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the MaterialCardView itself, which bind casts; attaching
    // here would return parent. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.expense_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If several children are missing, the error names whichever is checked first; for example,
    // with both status and title absent it reports status.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancel_expense;
      MaterialButton cancelExpense = ViewBindings.findChildViewById(rootView, id);
      if (cancelExpense == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a child lookup, so there is no missing-ID check.
      // The cast sits in the middle of the sequence: a root that is not a MaterialCardView throws
      // ClassCastException after amount and cancelExpense succeed but before the remaining
      // lookups.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.close_options;
      FloatingActionButton closeOptions = ViewBindings.findChildViewById(rootView, id);
      if (closeOptions == null) {
        break missingId;
      }

      id = R.id.denied_reason;
      TextView deniedReason = ViewBindings.findChildViewById(rootView, id);
      if (deniedReason == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duplicate;
      MaterialButton duplicate = ViewBindings.findChildViewById(rootView, id);
      if (duplicate == null) {
        break missingId;
      }

      id = R.id.expense_view;
      ConstraintLayout expenseView = ViewBindings.findChildViewById(rootView, id);
      if (expenseView == null) {
        break missingId;
      }

      id = R.id.expenses_info;
      TextView expensesInfo = ViewBindings.findChildViewById(rootView, id);
      if (expensesInfo == null) {
        break missingId;
      }

      id = R.id.icon;
      // A view found under R.id.icon that is not a ShapeableImageView throws ClassCastException on
      // this assignment, not the missing-view error.
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.images_indicator;
      MaterialButton imagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesIndicator == null) {
        break missingId;
      }

      id = R.id.options;
      MaterialButton options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_view;
      ConstraintLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.see_details;
      MaterialButton seeDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeDetails == null) {
        break missingId;
      }

      id = R.id.shift_length;
      TextView shiftLength = ViewBindings.findChildViewById(rootView, id);
      if (shiftLength == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside card, so both constructor arguments are
      // the same card.
      return new ExpenseItemBinding((MaterialCardView) rootView, amount, cancelExpense, card,
          closeOptions, deniedReason, description, duplicate, expenseView, expensesInfo, icon,
          imagesIndicator, options, optionsView, seeDetails, shiftLength, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, with id set to the lookup that returned null, such as
    // R.id.denied_reason when that text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
