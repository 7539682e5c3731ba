/*
 * Declares the injection entry point that fills in the details fragment's dependencies.
 */
package com.lanvalio.office.ui.visits.ovm.details;

public interface CaregiverSuggestionDetailsFragment_GeneratedInjector {
  void injectCaregiverSuggestionDetailsFragment(
      CaregiverSuggestionDetailsFragment caregiverSuggestionDetailsFragment);
}
