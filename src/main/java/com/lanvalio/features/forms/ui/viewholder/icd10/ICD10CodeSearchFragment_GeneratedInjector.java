/*
 * Declares the one method a dependency component uses to inject an ICD10CodeSearchFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10;

public interface ICD10CodeSearchFragment_GeneratedInjector {
  void injectICD10CodeSearchFragment(ICD10CodeSearchFragment iCD10CodeSearchFragment);
}
