/*
 * Declares one method that takes a VisitDetailsFragment so its dependencies can be injected.
 */
package com.selsano.client.ui.visits.screens.details;

public interface VisitDetailsFragment_GeneratedInjector {
  void injectVisitDetailsFragment(VisitDetailsFragment visitDetailsFragment);
}
