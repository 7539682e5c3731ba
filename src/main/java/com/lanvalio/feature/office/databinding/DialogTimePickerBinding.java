/*
 * Binds the time-picker dialog layout: a LinearLayout root holding a nested bottom-sheet header
 * binding and three NumberPicker views for hours, minutes and time of day. inflate builds the view
 * tree from the layout and passes it to bind, and bind can also wrap an existing tree. bind
 * resolves the header first, then the three pickers, and returns only when every one is present.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final NumberPicker timeOfDayPicker;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding header, @NonNull NumberPicker hoursPicker,
      @NonNull NumberPicker minutesPicker, @NonNull NumberPicker timeOfDayPicker) {
    this.rootView = rootView;
    this.header = header;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.timeOfDayPicker = timeOfDayPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root; attachment, when
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Any failed lookup breaks out with id left at that view's id. For example, if the header is
    // present but hours_picker is missing, the message names hours_picker and minutes_picker is
    // never searched.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding headerBinding = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.hours_picker;
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.time_of_day_picker;
      NumberPicker timeOfDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDayPicker == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is assumed to be a LinearLayout for the cast.
      return new DialogTimePickerBinding((LinearLayout) rootView, headerBinding, hoursPicker,
          minutesPicker, timeOfDayPicker);
    }
    // Turns the id of the first missing view into its resource name and fails with
    // NullPointerException, so no binding with null fields is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
