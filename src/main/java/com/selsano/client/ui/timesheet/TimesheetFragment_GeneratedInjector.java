/*
 * Declares the call a component uses to inject a TimesheetFragment's fields.
 */
package com.selsano.client.ui.timesheet;

public interface TimesheetFragment_GeneratedInjector {
  void injectTimesheetFragment(TimesheetFragment timesheetFragment);
}
