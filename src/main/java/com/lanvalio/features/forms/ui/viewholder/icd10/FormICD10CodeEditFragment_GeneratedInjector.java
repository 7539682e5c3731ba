/*
 * Declares the one method a dependency component uses to inject a FormICD10CodeEditFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10;

public interface FormICD10CodeEditFragment_GeneratedInjector {
  void injectFormICD10CodeEditFragment(FormICD10CodeEditFragment formICD10CodeEditFragment);
}
