/*
 * Declares one method that takes an AppliedVisitsFragment so its dependencies can be injected.
 */
package com.selsano.client.ui.visits.screens.applied;

public interface AppliedVisitsFragment_GeneratedInjector {
  void injectAppliedVisitsFragment(AppliedVisitsFragment appliedVisitsFragment);
}
