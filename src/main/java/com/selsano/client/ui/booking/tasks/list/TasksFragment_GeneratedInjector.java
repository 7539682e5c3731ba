/*
 * Declares the one call a component offers to fill in a TasksFragment's members.
 */
package com.selsano.client.ui.booking.tasks.list;

public interface TasksFragment_GeneratedInjector {
  void injectTasksFragment(TasksFragment tasksFragment);
}
