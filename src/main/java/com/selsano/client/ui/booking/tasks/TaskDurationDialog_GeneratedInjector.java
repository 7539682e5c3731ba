/*
 * Declares the one call a component offers to fill in a TaskDurationDialog's members.
 */
package com.selsano.client.ui.booking.tasks;

public interface TaskDurationDialog_GeneratedInjector {
  void injectTaskDurationDialog(TaskDurationDialog taskDurationDialog);
}
