/*
 * Declares the component method that injects a FormSignatureFragment's dependencies.
 */
package com.lanvalio.features.forms.ui;

public interface FormSignatureFragment_GeneratedInjector {
  void injectFormSignatureFragment(FormSignatureFragment formSignatureFragment);
}
