/*
 * Declares one method that takes an OpenVisitsFragment so its dependencies can be injected.
 */
package com.selsano.client.ui.visits.screens.open;

public interface OpenVisitsFragment_GeneratedInjector {
  void injectOpenVisitsFragment(OpenVisitsFragment openVisitsFragment);
}
