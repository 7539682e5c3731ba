/*
 * Declares the component method that injects a FormSigningActivity's dependencies.
 */
package com.lanvalio.features.forms.ui;

public interface FormSigningActivity_GeneratedInjector {
  void injectFormSigningActivity(FormSigningActivity formSigningActivity);
}
