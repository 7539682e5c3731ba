/*
 * Holds the ReportTasksViewModel class name as a string key, plus a field typed to that class that
 * keeps it referenced.
 */
package com.selsano.client.ui.booking.tasks.report;

public final class ReportTasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportTasksViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.booking.tasks.report.ReportTasksViewModel";
}
