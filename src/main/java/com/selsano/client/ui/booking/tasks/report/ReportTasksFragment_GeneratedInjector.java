/*
 * Declares the one call a component offers to fill in a ReportTasksFragment's members.
 */
package com.selsano.client.ui.booking.tasks.report;

public interface ReportTasksFragment_GeneratedInjector {
  void injectReportTasksFragment(ReportTasksFragment reportTasksFragment);
}
