/*
 * Wraps the expense details screen's view tree, whose root is a NestedScrollView, in one object
 * holding typed references to thirty-nine descendant views and a nested binding for one more
 * subtree. Callers either inflate the layout through one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind resolves every id in
 * a fixed order and builds the object only when all of them are found; otherwise it throws, naming
 * the first id it could not find. Once built, the object holds no other state and every field is
 * final, so the references never change for its lifetime.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class ExpensesFragmentDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * NestedScrollView so callers get the concrete root type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView amountCard;

  @NonNull
  public final TextView amountErrorView;

  @NonNull
  public final MaterialButton attachImage;

  @NonNull
  public final LinearLayout clientContainer;

  @NonNull
  public final MaterialAutoCompleteTextView clientDropDown;

  @NonNull
  public final TextInputLayout clientNameContainer;

  @NonNull
  public final MaterialAutoCompleteTextView date;

  @NonNull
  public final TextInputLayout dateContainer;

  @NonNull
  public final LinearLayout dateParent;

  @NonNull
  public final MaterialButton decrementBtn;

  @NonNull
  public final LinearLayout descriptionParent;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final LinearLayout expenseParent;

  @NonNull
  public final TextInputLayout expenseTypeContainer;

  @NonNull
  public final MaterialAutoCompleteTextView expenseTypeText;

  @NonNull
  public final LinearLayout imagesParent;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final MaterialButton incrementBtn;

  @NonNull
  public final TextView infoDate;

  @NonNull
  public final TextView infoExpenseCategory;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Unlike the other fields this is not a View but a binding object for the subtree rooted at the
   * view with id no_bookings_view; the views inside that subtree are reached through its own
   * fields, not through this class.
   */
  @NonNull
  public final ExpenseItemNoDataBinding noBookingsView;

  @NonNull
  public final MaterialCardView rateCard;

  @NonNull
  public final TextInputLayout rateContainer;

  @NonNull
  public final TextView rateErrorView;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final LinearLayout rateParent;

  @NonNull
  public final TextInputEditText rateText;

  @NonNull
  public final TextView rateUnit;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextInputLayout timeContainer;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final MaterialAutoCompleteTextView timeText;

  @NonNull
  public final LinearLayout totalParent;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextInputLayout valueContainer;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final LinearLayout valueParent;

  @NonNull
  public final TextInputEditText valueText;

  @NonNull
  public final TextView valueUnit;

  private ExpensesFragmentDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView amountCard, @NonNull TextView amountErrorView,
      @NonNull MaterialButton attachImage, @NonNull LinearLayout clientContainer,
      @NonNull MaterialAutoCompleteTextView clientDropDown,
      @NonNull TextInputLayout clientNameContainer, @NonNull MaterialAutoCompleteTextView date,
      @NonNull TextInputLayout dateContainer, @NonNull LinearLayout dateParent,
      @NonNull MaterialButton decrementBtn, @NonNull LinearLayout descriptionParent,
      @NonNull TextInputEditText descriptionText, @NonNull LinearLayout expenseParent,
      @NonNull TextInputLayout expenseTypeContainer,
      @NonNull MaterialAutoCompleteTextView expenseTypeText, @NonNull LinearLayout imagesParent,
      @NonNull RecyclerView imagesRv, @NonNull MaterialButton incrementBtn,
      @NonNull TextView infoDate, @NonNull TextView infoExpenseCategory,
      @NonNull LinearLayout mainView, @NonNull ExpenseItemNoDataBinding noBookingsView,
      @NonNull MaterialCardView rateCard, @NonNull TextInputLayout rateContainer,
      @NonNull TextView rateErrorView, @NonNull TextView rateLabel,
      @NonNull LinearLayout rateParent, @NonNull TextInputEditText rateText,
      @NonNull TextView rateUnit, @NonNull MaterialButton submitBtn,
      @NonNull TextInputLayout timeContainer, @NonNull LinearLayout timeParent,
      @NonNull MaterialAutoCompleteTextView timeText, @NonNull LinearLayout totalParent,
      @NonNull TextView totalText, @NonNull TextInputLayout valueContainer,
      @NonNull TextView valueLabel, @NonNull LinearLayout valueParent,
      @NonNull TextInputEditText valueText, @NonNull TextView valueUnit) {
    this.rootView = rootView;
    this.amountCard = amountCard;
    this.amountErrorView = amountErrorView;
    this.attachImage = attachImage;
    this.clientContainer = clientContainer;
    this.clientDropDown = clientDropDown;
    this.clientNameContainer = clientNameContainer;
    this.date = date;
    this.dateContainer = dateContainer;
    this.dateParent = dateParent;
    this.decrementBtn = decrementBtn;
    this.descriptionParent = descriptionParent;
    this.descriptionText = descriptionText;
    this.expenseParent = expenseParent;
    this.expenseTypeContainer = expenseTypeContainer;
    this.expenseTypeText = expenseTypeText;
    this.imagesParent = imagesParent;
    this.imagesRv = imagesRv;
    this.incrementBtn = incrementBtn;
    this.infoDate = infoDate;
    this.infoExpenseCategory = infoExpenseCategory;
    this.mainView = mainView;
    this.noBookingsView = noBookingsView;
    this.rateCard = rateCard;
    this.rateContainer = rateContainer;
    this.rateErrorView = rateErrorView;
    this.rateLabel = rateLabel;
    this.rateParent = rateParent;
    this.rateText = rateText;
    this.rateUnit = rateUnit;
    this.submitBtn = submitBtn;
    this.timeContainer = timeContainer;
    this.timeParent = timeParent;
    this.timeText = timeText;
    this.totalParent = totalParent;
    this.totalText = totalText;
    this.valueContainer = valueContainer;
    this.valueLabel = valueLabel;
    this.valueParent = valueParent;
    this.valueText = valueText;
    this.valueUnit = valueUnit;
  }

  /**
   * Returns the same root instance on every call, since the field is final and set once in the
   * constructor.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and is not attached
   * anywhere, so the caller is responsible for adding getRoot() to a hierarchy.
   */
  @NonNull
  public static ExpensesFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpensesFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it; passing parent
    // still lets it build layout params for the root, and attaching separately below keeps the
    // returned view the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.expenses_fragment_details, parent, false);
    // parent must be non-null whenever attachToParent is true; a null parent with true throws a
    // NullPointerException here, before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required view is missing, the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root, whether produced by inflate or inflated elsewhere, but it must be a
   * NestedScrollView whose descendants carry every required id, or the call fails.
   */
  @NonNull
  public static ExpensesFragmentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a null result followed by break leaves id
    // pointing at the view that was absent. The lookups run in field order, so only the first
    // missing id is reported even when several are absent.
    missingId: {
      id = R.id.amount_card;
      // findChildViewById searches the descendants of rootView, and its generic result type comes
      // from the assignment target, so a view that has this id but an incompatible class fails
      // with ClassCastException rather than the missing-view error below.
      MaterialCardView amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.amount_error_view;
      TextView amountErrorView = ViewBindings.findChildViewById(rootView, id);
      if (amountErrorView == null) {
        break missingId;
      }

      id = R.id.attach_image;
      MaterialButton attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.client_container;
      LinearLayout clientContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientContainer == null) {
        break missingId;
      }

      id = R.id.client_drop_down;
      MaterialAutoCompleteTextView clientDropDown = ViewBindings.findChildViewById(rootView, id);
      if (clientDropDown == null) {
        break missingId;
      }

      id = R.id.client_name_container;
      TextInputLayout clientNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientNameContainer == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialAutoCompleteTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      TextInputLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_parent;
      LinearLayout dateParent = ViewBindings.findChildViewById(rootView, id);
      if (dateParent == null) {
        break missingId;
      }

      id = R.id.decrement_btn;
      MaterialButton decrementBtn = ViewBindings.findChildViewById(rootView, id);
      if (decrementBtn == null) {
        break missingId;
      }

      id = R.id.description_parent;
      LinearLayout descriptionParent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionParent == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextInputEditText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.expense_parent;
      LinearLayout expenseParent = ViewBindings.findChildViewById(rootView, id);
      if (expenseParent == null) {
        break missingId;
      }

      id = R.id.expense_type_container;
      TextInputLayout expenseTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (expenseTypeContainer == null) {
        break missingId;
      }

      id = R.id.expense_type_text;
      MaterialAutoCompleteTextView expenseTypeText = ViewBindings.findChildViewById(rootView, id);
      if (expenseTypeText == null) {
        break missingId;
      }

      id = R.id.images_parent;
      LinearLayout imagesParent = ViewBindings.findChildViewById(rootView, id);
      if (imagesParent == null) {
        break missingId;
      }

      id = R.id.images_rv;
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.increment_btn;
      MaterialButton incrementBtn = ViewBindings.findChildViewById(rootView, id);
      if (incrementBtn == null) {
        break missingId;
      }

      id = R.id.info_date;
      TextView infoDate = ViewBindings.findChildViewById(rootView, id);
      if (infoDate == null) {
        break missingId;
      }

      id = R.id.info_expense_category;
      TextView infoExpenseCategory = ViewBindings.findChildViewById(rootView, id);
      if (infoExpenseCategory == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.no_bookings_view;
      // Looked up as a plain View because it is only needed as the root handed to the nested
      // binding created next.
      View noBookingsView = ViewBindings.findChildViewById(rootView, id);
      if (noBookingsView == null) {
        break missingId;
      }
      // Called only after the null check, so ExpenseItemNoDataBinding.bind never receives null
      // here; anything it checks or throws for its own views does not pass through the
      // missing-view message of this method.
      ExpenseItemNoDataBinding binding_noBookingsView = ExpenseItemNoDataBinding.bind(noBookingsView);

      id = R.id.rate_card;
      MaterialCardView rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      id = R.id.rate_container;
      TextInputLayout rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = R.id.rate_error_view;
      TextView rateErrorView = ViewBindings.findChildViewById(rootView, id);
      if (rateErrorView == null) {
        break missingId;
      }

      id = R.id.rate_label;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.rate_parent;
      LinearLayout rateParent = ViewBindings.findChildViewById(rootView, id);
      if (rateParent == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextInputEditText rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rate_unit;
      TextView rateUnit = ViewBindings.findChildViewById(rootView, id);
      if (rateUnit == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.time_container;
      TextInputLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_parent;
      LinearLayout timeParent = ViewBindings.findChildViewById(rootView, id);
      if (timeParent == null) {
        break missingId;
      }

      id = R.id.time_text;
      MaterialAutoCompleteTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.total_parent;
      LinearLayout totalParent = ViewBindings.findChildViewById(rootView, id);
      if (totalParent == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.value_container;
      TextInputLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.value_parent;
      LinearLayout valueParent = ViewBindings.findChildViewById(rootView, id);
      if (valueParent == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextInputEditText valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The last of forty lookups; getting past this check means every required id, including
      // no_bookings_view, was found.
      id = R.id.value_unit;
      TextView valueUnit = ViewBindings.findChildViewById(rootView, id);
      if (valueUnit == null) {
        break missingId;
      }

      // Nothing above checks the root's own type, so a root that is not a NestedScrollView passes
      // every lookup and then fails here with ClassCastException.
      return new ExpensesFragmentDetailsBinding((NestedScrollView) rootView, amountCard,
          amountErrorView, attachImage, clientContainer, clientDropDown, clientNameContainer, date,
          dateContainer, dateParent, decrementBtn, descriptionParent, descriptionText,
          expenseParent, expenseTypeContainer, expenseTypeText, imagesParent, imagesRv,
          incrementBtn, infoDate, infoExpenseCategory, mainView, binding_noBookingsView, rateCard,
          rateContainer, rateErrorView, rateLabel, rateParent, rateText, rateUnit, submitBtn,
          timeContainer, timeParent, timeText, totalParent, totalText, valueContainer, valueLabel,
          valueParent, valueText, valueUnit);
    }
    // Reached only through a break, so id always holds the id that was not found. The local may
    // share the name missingId with the label because Java keeps labels in a separate namespace.
    // The message carries the name in package:type/entry form, e.g.
    // com.selsano.client:id/amount_card.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it propagates out of both inflate overloads and bind
    // without being declared; a caller that must survive a layout missing one of these ids has to
    // catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
