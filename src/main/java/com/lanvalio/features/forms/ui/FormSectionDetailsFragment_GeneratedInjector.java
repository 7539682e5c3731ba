/*
 * Declares the component method that injects a FormSectionDetailsFragment's dependencies.
 */
package com.lanvalio.features.forms.ui;

public interface FormSectionDetailsFragment_GeneratedInjector {
  void injectFormSectionDetailsFragment(FormSectionDetailsFragment formSectionDetailsFragment);
}
