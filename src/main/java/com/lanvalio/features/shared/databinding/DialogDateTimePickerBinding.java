/*
 * Holds typed references to the views of the date and time picker dialog: a calendar, four
 * MaterialButtons, a toggle group, a chip group, twelve chips named timeOne to timeTwelve, and a
 * nested binding for the header. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up every id in a fixed order and throws on the first one it cannot find, so a
 * binding that is returned has no null field. Callers then read the views directly from the public
 * final fields.
 */
package com.lanvalio.features.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.selsano.core.ui.databinding.ViewBottomSheetDialogHeaderBinding;
import com.lanvalio.features.shared.R;
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarView;

public final class DialogDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton am;

  @NonNull
  public final VivCalendarView calendar;

  @NonNull
  public final ChipGroup chipsGroup;

  @NonNull
  public final MaterialButton confirmButtonLayout;

  @NonNull
  public final MaterialButton dateBtn;

  /**
   * Kept as the header's own binding rather than as a View, so its child views are reached through
   * header and were resolved against the header view, not this root.
   */
  @NonNull
  public final ViewBottomSheetDialogHeaderBinding header;

  @NonNull
  public final MaterialButton pm;

  @NonNull
  public final Chip timeEight;

  @NonNull
  public final Chip timeEleven;

  @NonNull
  public final Chip timeFive;

  @NonNull
  public final Chip timeFour;

  @NonNull
  public final Chip timeNine;

  @NonNull
  public final MaterialButtonToggleGroup timeOfDayGroup;

  @NonNull
  public final Chip timeOne;

  @NonNull
  public final Chip timeSeven;

  @NonNull
  public final Chip timeSix;

  @NonNull
  public final Chip timeTen;

  @NonNull
  public final Chip timeThree;

  @NonNull
  public final Chip timeTwelve;

  @NonNull
  public final Chip timeTwo;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share the Chip type,
   * so swapping two of them in the call would still compile yet tie the wrong chip to a field.
   */
  private DialogDateTimePickerBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton am,
      @NonNull VivCalendarView calendar, @NonNull ChipGroup chipsGroup,
      @NonNull MaterialButton confirmButtonLayout, @NonNull MaterialButton dateBtn,
      @NonNull ViewBottomSheetDialogHeaderBinding header, @NonNull MaterialButton pm,
      @NonNull Chip timeEight, @NonNull Chip timeEleven, @NonNull Chip timeFive,
      @NonNull Chip timeFour, @NonNull Chip timeNine,
      @NonNull MaterialButtonToggleGroup timeOfDayGroup, @NonNull Chip timeOne,
      @NonNull Chip timeSeven, @NonNull Chip timeSix, @NonNull Chip timeTen,
      @NonNull Chip timeThree, @NonNull Chip timeTwelve, @NonNull Chip timeTwo) {
    this.rootView = rootView;
    this.am = am;
    this.calendar = calendar;
    this.chipsGroup = chipsGroup;
    this.confirmButtonLayout = confirmButtonLayout;
    this.dateBtn = dateBtn;
    this.header = header;
    this.pm = pm;
    this.timeEight = timeEight;
    this.timeEleven = timeEleven;
    this.timeFive = timeFive;
    this.timeFour = timeFour;
    this.timeNine = timeNine;
    this.timeOfDayGroup = timeOfDayGroup;
    this.timeOne = timeOne;
    this.timeSeven = timeSeven;
    this.timeSix = timeSix;
    this.timeTen = timeTen;
    this.timeThree = timeThree;
    this.timeTwelve = timeTwelve;
    this.timeTwo = timeTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has none to build layout params from; the caller attaches the
    // returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // lends its layout params; attaching, when asked for, is done just below.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    // With attachToParent true the parent must not be null, because addView is then called on it
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in the listed order, am first and time_two last, so when several views are
      // missing the exception names only the earliest one; for instance, a layout lacking both
      // calendar and pm reports calendar.
      id = R.id.am;
      MaterialButton am = ViewBindings.findChildViewById(rootView, id);
      if (am == null) {
        break missingId;
      }

      id = R.id.calendar;
      VivCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.chips_group;
      ChipGroup chipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipsGroup == null) {
        break missingId;
      }

      id = R.id.confirm_button_layout;
      MaterialButton confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }

      id = R.id.date_btn;
      MaterialButton dateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateBtn == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and wrapped into its own binding at once, so a
      // missing header stops the method here, before the pm lookup runs.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetDialogHeaderBinding headerBinding = ViewBottomSheetDialogHeaderBinding.bind(header);

      id = R.id.pm;
      MaterialButton pm = ViewBindings.findChildViewById(rootView, id);
      if (pm == null) {
        break missingId;
      }

      id = R.id.time_eight;
      Chip timeEight = ViewBindings.findChildViewById(rootView, id);
      if (timeEight == null) {
        break missingId;
      }

      id = R.id.time_eleven;
      Chip timeEleven = ViewBindings.findChildViewById(rootView, id);
      if (timeEleven == null) {
        break missingId;
      }

      id = R.id.time_five;
      Chip timeFive = ViewBindings.findChildViewById(rootView, id);
      if (timeFive == null) {
        break missingId;
      }

      id = R.id.time_four;
      Chip timeFour = ViewBindings.findChildViewById(rootView, id);
      if (timeFour == null) {
        break missingId;
      }

      id = R.id.time_nine;
      Chip timeNine = ViewBindings.findChildViewById(rootView, id);
      if (timeNine == null) {
        break missingId;
      }

      id = R.id.time_of_day_group;
      MaterialButtonToggleGroup timeOfDayGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDayGroup == null) {
        break missingId;
      }

      id = R.id.time_one;
      Chip timeOne = ViewBindings.findChildViewById(rootView, id);
      if (timeOne == null) {
        break missingId;
      }

      id = R.id.time_seven;
      Chip timeSeven = ViewBindings.findChildViewById(rootView, id);
      if (timeSeven == null) {
        break missingId;
      }

      id = R.id.time_six;
      Chip timeSix = ViewBindings.findChildViewById(rootView, id);
      if (timeSix == null) {
        break missingId;
      }

      id = R.id.time_ten;
      Chip timeTen = ViewBindings.findChildViewById(rootView, id);
      if (timeTen == null) {
        break missingId;
      }

      id = R.id.time_three;
      Chip timeThree = ViewBindings.findChildViewById(rootView, id);
      if (timeThree == null) {
        break missingId;
      }

      id = R.id.time_twelve;
      Chip timeTwelve = ViewBindings.findChildViewById(rootView, id);
      if (timeTwelve == null) {
        break missingId;
      }

      id = R.id.time_two;
      Chip timeTwo = ViewBindings.findChildViewById(rootView, id);
      if (timeTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even though every child lookup before it passed.
      return new DialogDateTimePickerBinding((CoordinatorLayout) rootView, am, calendar, chipsGroup,
          confirmButtonLayout, dateBtn, headerBinding, pm, timeEight, timeEleven, timeFive,
          timeFour, timeNine, timeOfDayGroup, timeOne, timeSeven, timeSix, timeTen, timeThree,
          timeTwelve, timeTwo);
    }
    // This line is reached only through a break, so id holds the id that failed. getResourceName
    // renders it in package:type/entry form, and that text is appended to the fixed prefix to form
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
