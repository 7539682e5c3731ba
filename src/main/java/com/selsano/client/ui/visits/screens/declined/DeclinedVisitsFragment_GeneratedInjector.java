/*
 * Declares one method that takes a DeclinedVisitsFragment so its dependencies can be injected.
 */
package com.selsano.client.ui.visits.screens.declined;

public interface DeclinedVisitsFragment_GeneratedInjector {
  void injectDeclinedVisitsFragment(DeclinedVisitsFragment declinedVisitsFragment);
}
