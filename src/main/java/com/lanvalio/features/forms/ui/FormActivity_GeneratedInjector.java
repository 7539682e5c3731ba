/*
 * Declares the method a component implements to inject a FormActivity's dependencies.
 */
package com.lanvalio.features.forms.ui;

public interface FormActivity_GeneratedInjector {
  void injectFormActivity(FormActivity formActivity);
}
