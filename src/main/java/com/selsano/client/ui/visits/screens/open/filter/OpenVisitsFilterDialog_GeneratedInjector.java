/*
 * Declares one method that takes an OpenVisitsFilterDialog so its dependencies can be injected.
 */
package com.selsano.client.ui.visits.screens.open.filter;

public interface OpenVisitsFilterDialog_GeneratedInjector {
  void injectOpenVisitsFilterDialog(OpenVisitsFilterDialog openVisitsFilterDialog);
}
