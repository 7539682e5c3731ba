/*
 * Declares the single call that fills the injected members of a VivDateTimePicker.
 */
package com.lanvalio.features.shared.ui.custom.datetimepicker;

public interface VivDateTimePicker_GeneratedInjector {
  void injectVivDateTimePicker(VivDateTimePicker vivDateTimePicker);
}
