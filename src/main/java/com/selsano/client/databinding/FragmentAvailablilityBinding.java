/*
 * Binds the fragment_availablility layout to typed fields: buttons for adding entries, saving and
 * stepping hours, a day chip group, text fields for hours and notes with their containers, labels,
 * a card, a scroll view and a RecyclerView. The inflate overloads feed into bind, which looks each
 * child up once in a fixed order and throws on the first one missing; the constructor then stores
 * the results in final fields. parentView does not come from a lookup: it is the root view itself,
 * so parentView and getRoot() return the same ConstraintLayout. Callers must use a layout whose
 * root is a ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class FragmentAvailablilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addMoreBtn;

  @NonNull
  public final MaterialButton btnHoursDecrease;

  @NonNull
  public final MaterialButton btnHoursIncrease;

  @NonNull
  public final TextView changeAvailabilityLabel;

  @NonNull
  public final ChipGroup dayToggle;

  @NonNull
  public final TextView dayTxt;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final LinearLayout hoursButtonContainer;

  @NonNull
  public final MaterialCardView hoursCard;

  @NonNull
  public final TextInputEditText hoursTxt;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextInputLayout notesContainer;

  @NonNull
  public final TextInputEditText notesTxt;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Takes the root plus sixteen views in the order bind resolved them; several parameters share a
   * type (four MaterialButtons, three TextViews, two TextInputEditTexts, two ConstraintLayouts),
   * so swapped arguments would still compile but put the wrong view in a field.
   */
  private FragmentAvailablilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMoreBtn, @NonNull MaterialButton btnHoursDecrease,
      @NonNull MaterialButton btnHoursIncrease, @NonNull TextView changeAvailabilityLabel,
      @NonNull ChipGroup dayToggle, @NonNull TextView dayTxt, @NonNull TextView errorTxt,
      @NonNull LinearLayout hoursButtonContainer, @NonNull MaterialCardView hoursCard,
      @NonNull TextInputEditText hoursTxt, @NonNull NestedScrollView nestedScroll,
      @NonNull TextInputLayout notesContainer, @NonNull TextInputEditText notesTxt,
      @NonNull ConstraintLayout parentView, @NonNull RecyclerView rv, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.addMoreBtn = addMoreBtn;
    this.btnHoursDecrease = btnHoursDecrease;
    this.btnHoursIncrease = btnHoursIncrease;
    this.changeAvailabilityLabel = changeAvailabilityLabel;
    this.dayToggle = dayToggle;
    this.dayTxt = dayTxt;
    this.errorTxt = errorTxt;
    this.hoursButtonContainer = hoursButtonContainer;
    this.hoursCard = hoursCard;
    this.hoursTxt = hoursTxt;
    this.nestedScroll = nestedScroll;
    this.notesContainer = notesContainer;
    this.notesTxt = notesTxt;
    this.parentView = parentView;
    this.rv = rv;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailablilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree with no container, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailablilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent serves only to produce layout params for
    // the root, and the attach step below is done by hand.
    View root = inflater.inflate(R.layout.fragment_availablility, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; appends the root as the last child of parent
      // before the children are bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailablilityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.add_more_btn;
      // Each lookup searches the whole subtree under rootView, and the order of these checks
      // decides which id is reported when several views are absent.
      MaterialButton addMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMoreBtn == null) {
        break missingId;
      }

      id = R.id.btn_hours_decrease;
      MaterialButton btnHoursDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnHoursDecrease == null) {
        break missingId;
      }

      id = R.id.btn_hours_increase;
      MaterialButton btnHoursIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnHoursIncrease == null) {
        break missingId;
      }

      id = R.id.change_availability_label;
      TextView changeAvailabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeAvailabilityLabel == null) {
        break missingId;
      }

      id = R.id.day_toggle;
      ChipGroup dayToggle = ViewBindings.findChildViewById(rootView, id);
      if (dayToggle == null) {
        break missingId;
      }

      id = R.id.day_txt;
      TextView dayTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTxt == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.hours_button_container;
      LinearLayout hoursButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursButtonContainer == null) {
        break missingId;
      }

      id = R.id.hours_card;
      MaterialCardView hoursCard = ViewBindings.findChildViewById(rootView, id);
      if (hoursCard == null) {
        break missingId;
      }

      id = R.id.hours_txt;
      TextInputEditText hoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (hoursTxt == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.notes_container;
      TextInputLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notes_txt;
      TextInputEditText notesTxt = ViewBindings.findChildViewById(rootView, id);
      if (notesTxt == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing; the cast runs before
      // rv and save_btn are searched, so a root of another type fails with ClassCastException even
      // if those two views exist.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // rootView and parentView go in as the same object, matching the constructor's parameter
      // order.
      return new FragmentAvailablilityBinding((ConstraintLayout) rootView, addMoreBtn,
          btnHoursDecrease, btnHoursIncrease, changeAvailabilityLabel, dayToggle, dayTxt, errorTxt,
          hoursButtonContainer, hoursCard, hoursTxt, nestedScroll, notesContainer, notesTxt,
          parentView, rv, saveBtn);
    }
    // Example: a layout lacking both hours_txt and save_btn reports hours_txt, because the checks
    // stop at the first null and hours_txt is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
