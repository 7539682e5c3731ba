/*
 * Declares the component method that injects a FormSignatureNameFragment's dependencies.
 */
package com.lanvalio.features.forms.ui;

public interface FormSignatureNameFragment_GeneratedInjector {
  void injectFormSignatureNameFragment(FormSignatureNameFragment formSignatureNameFragment);
}
