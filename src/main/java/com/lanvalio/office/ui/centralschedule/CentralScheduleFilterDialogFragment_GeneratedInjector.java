package com.lanvalio.office.ui.centralschedule;

/**
 * Entry point for Hilt components to inject {@link CentralScheduleFilterDialogFragment}.
 */
public interface CentralScheduleFilterDialogFragment_GeneratedInjector {
  /**
   * Hilt components implement this, and calling it fills the dialog fragment's injected fields.
   */
  void injectCentralScheduleFilterDialogFragment(
      CentralScheduleFilterDialogFragment centralScheduleFilterDialogFragment);
}
