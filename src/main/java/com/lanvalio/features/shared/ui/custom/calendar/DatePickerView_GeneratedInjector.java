/*
 * Lets a Hilt component fill the fields of a DatePickerView.
 */
package com.lanvalio.features.shared.ui.custom.calendar;

public interface DatePickerView_GeneratedInjector {
  void injectDatePickerView(DatePickerView datePickerView);
}
