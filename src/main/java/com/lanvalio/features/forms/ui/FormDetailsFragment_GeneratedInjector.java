/*
 * Declares the component method that injects a FormDetailsFragment's dependencies.
 */
package com.lanvalio.features.forms.ui;

public interface FormDetailsFragment_GeneratedInjector {
  void injectFormDetailsFragment(FormDetailsFragment formDetailsFragment);
}
