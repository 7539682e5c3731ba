/*
 * Declares the one method a dependency component uses to inject a FormMedicationOptionEditFragment
 * instance.
 */
package com.lanvalio.features.forms.ui.viewholder.medication;

public interface FormMedicationOptionEditFragment_GeneratedInjector {
  void injectFormMedicationOptionEditFragment(
      FormMedicationOptionEditFragment formMedicationOptionEditFragment);
}
