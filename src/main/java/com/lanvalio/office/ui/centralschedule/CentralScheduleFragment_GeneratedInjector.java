package com.lanvalio.office.ui.centralschedule;

/**
 * Entry point for Hilt components to inject {@link CentralScheduleFragment}.
 */
public interface CentralScheduleFragment_GeneratedInjector {
  /**
   * Hilt components implement this, and calling it fills the fragment's injected fields.
   */
  void injectCentralScheduleFragment(CentralScheduleFragment centralScheduleFragment);
}
