/*
 * Declares the call a component uses to inject a TimesheetListFragment's fields.
 */
package com.selsano.client.ui.timesheet;

public interface TimesheetListFragment_GeneratedInjector {
  void injectTimesheetListFragment(TimesheetListFragment timesheetListFragment);
}
