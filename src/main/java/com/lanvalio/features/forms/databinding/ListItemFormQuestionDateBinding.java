/*
 * Binds the date-question item layout, exposing eleven views. They are a description, a required
 * asterisk and indicator, and, for both the day and the time, a ConstraintLayout container, edit
 * and remove ImageViews and a value TextView. inflate builds the tree from the layout resource and
 * passes the root to bind. bind resolves every child by id, in the same order as the fields,
 * before calling the private constructor. Nothing is returned unless all eleven lookups succeed;
 * the first id that resolves to null is reported in a NullPointerException.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one; a view of another type fails
   * with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ConstraintLayout formQuestionDateDayContainer;

  @NonNull
  public final ImageView formQuestionDateDayEdit;

  @NonNull
  public final ImageView formQuestionDateDayRemove;

  @NonNull
  public final TextView formQuestionDateDayValue;

  @NonNull
  public final TextView formQuestionDateDescription;

  @NonNull
  public final TextView formQuestionDateRequiredAsterisk;

  /**
   * Plain View type, so a widget of any type with this id is accepted.
   */
  @NonNull
  public final View formQuestionDateRequiredIndicator;

  /**
   * Same type rule as the day container: the view with this id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout formQuestionDateTimeContainer;

  @NonNull
  public final ImageView formQuestionDateTimeEdit;

  @NonNull
  public final ImageView formQuestionDateTimeRemove;

  @NonNull
  public final TextView formQuestionDateTimeValue;

  /**
   * Private and reached only from bind, so every argument has been checked non-null before it is
   * stored.
   */
  private ListItemFormQuestionDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formQuestionDateDayContainer,
      @NonNull ImageView formQuestionDateDayEdit,
      @NonNull ImageView formQuestionDateDayRemove, @NonNull TextView formQuestionDateDayValue,
      @NonNull TextView formQuestionDateDescription,
      @NonNull TextView formQuestionDateRequiredAsterisk,
      @NonNull View formQuestionDateRequiredIndicator,
      @NonNull ConstraintLayout formQuestionDateTimeContainer,
      @NonNull ImageView formQuestionDateTimeEdit,
      @NonNull ImageView formQuestionDateTimeRemove,
      @NonNull TextView formQuestionDateTimeValue) {
    this.rootView = rootView;
    this.formQuestionDateDayContainer = formQuestionDateDayContainer;
    this.formQuestionDateDayEdit = formQuestionDateDayEdit;
    this.formQuestionDateDayRemove = formQuestionDateDayRemove;
    this.formQuestionDateDayValue = formQuestionDateDayValue;
    this.formQuestionDateDescription = formQuestionDateDescription;
    this.formQuestionDateRequiredAsterisk = formQuestionDateRequiredAsterisk;
    this.formQuestionDateRequiredIndicator = formQuestionDateRequiredIndicator;
    this.formQuestionDateTimeContainer = formQuestionDateTimeContainer;
    this.formQuestionDateTimeEdit = formQuestionDateTimeEdit;
    this.formQuestionDateTimeRemove = formQuestionDateTimeRemove;
    this.formQuestionDateTimeValue = formQuestionDateTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormQuestionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root, not parent, which is what bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_form_question_date, parent, false);
    // An attachToParent of true with a null parent fails at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormQuestionDateBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the failure path can read the id that was being looked up when
    // the break happened.
    int id;
    missingId: {
      // Lookups search the views under rootView, not rootView itself; if an id repeats, the first
      // match in child order wins.
      id = R.id.form_question_date_day_container;
      ConstraintLayout formQuestionDateDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateDayContainer == null) {
        break missingId;
      }

      id = R.id.form_question_date_day_edit;
      ImageView formQuestionDateDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateDayEdit == null) {
        break missingId;
      }

      id = R.id.form_question_date_day_remove;
      ImageView formQuestionDateDayRemove = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateDayRemove == null) {
        break missingId;
      }

      id = R.id.form_question_date_day_value;
      TextView formQuestionDateDayValue = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateDayValue == null) {
        break missingId;
      }

      id = R.id.form_question_date_description;
      TextView formQuestionDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateDescription == null) {
        break missingId;
      }

      id = R.id.form_question_date_required_asterisk;
      TextView formQuestionDateRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.form_question_date_required_indicator;
      View formQuestionDateRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateRequiredIndicator == null) {
        break missingId;
      }

      // From here on the time views are resolved. If both a day view and a time view are missing,
      // only the day id is reported, because it is checked first.
      id = R.id.form_question_date_time_container;
      ConstraintLayout formQuestionDateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.form_question_date_time_edit;
      ImageView formQuestionDateTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateTimeEdit == null) {
        break missingId;
      }

      id = R.id.form_question_date_time_remove;
      ImageView formQuestionDateTimeRemove = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateTimeRemove == null) {
        break missingId;
      }

      id = R.id.form_question_date_time_value;
      TextView formQuestionDateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (formQuestionDateTimeValue == null) {
        break missingId;
      }

      // All eleven views exist here; the cast requires the layout's root to be a ConstraintLayout.
      return new ListItemFormQuestionDateBinding((ConstraintLayout) rootView,
          formQuestionDateDayContainer, formQuestionDateDayEdit, formQuestionDateDayRemove,
          formQuestionDateDayValue, formQuestionDateDescription, formQuestionDateRequiredAsterisk,
          formQuestionDateRequiredIndicator, formQuestionDateTimeContainer, formQuestionDateTimeEdit,
          formQuestionDateTimeRemove, formQuestionDateTimeValue);
    }
    // For example, a layout lacking only the time remove icon breaks with id set to
    // R.id.form_question_date_time_remove, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
