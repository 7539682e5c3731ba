/*
 * Declares the single call a component uses to inject IncompleteTasksBookingListActivity.
 */
package com.selsano.client.ui.landing.fragment;

public interface IncompleteTasksBookingListActivity_GeneratedInjector {
  void injectIncompleteTasksBookingListActivity(IncompleteTasksBookingListActivity activity);
}
