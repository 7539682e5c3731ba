/*
 * Declares the single hook through which a MedicationAdministrationFragment receives its injected
 * members.
 */
package com.lanvalio.features.mar.ui.fragment;

public interface MedicationAdministrationFragment_GeneratedInjector {
  void injectMedicationAdministrationFragment(
      MedicationAdministrationFragment medicationAdministrationFragment);
}
