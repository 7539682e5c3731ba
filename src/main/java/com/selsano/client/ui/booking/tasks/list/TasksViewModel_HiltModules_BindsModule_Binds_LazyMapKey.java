/*
 * Holds the TasksViewModel class name as a string key, plus a field that keeps the class
 * referenced.
 */
package com.selsano.client.ui.booking.tasks.list;

public final class TasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TasksViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.booking.tasks.list.TasksViewModel";
}
