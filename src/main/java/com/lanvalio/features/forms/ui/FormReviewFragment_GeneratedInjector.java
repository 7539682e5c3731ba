/*
 * Declares the component method that injects a FormReviewFragment's dependencies.
 */
package com.lanvalio.features.forms.ui;

public interface FormReviewFragment_GeneratedInjector {
  void injectFormReviewFragment(FormReviewFragment formReviewFragment);
}
