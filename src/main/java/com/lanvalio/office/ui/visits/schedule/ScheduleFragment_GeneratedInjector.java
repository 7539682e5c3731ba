/*
 * Declares the single entry point that injects dependencies into a given ScheduleFragment.
 */
package com.lanvalio.office.ui.visits.schedule;

public interface ScheduleFragment_GeneratedInjector {
  void injectScheduleFragment(ScheduleFragment fragment);
}
