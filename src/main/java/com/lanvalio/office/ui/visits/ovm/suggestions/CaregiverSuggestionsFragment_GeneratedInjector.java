/*
 * Declares the entry point that injects the suggestions fragment's dependencies.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions;

public interface CaregiverSuggestionsFragment_GeneratedInjector {
  void injectCaregiverSuggestionsFragment(CaregiverSuggestionsFragment caregiverSuggestionsFragment);
}
