/*
 * Declares the component method that injects a FormListFragment's dependencies.
 */
package com.lanvalio.features.forms.ui;

public interface FormListFragment_GeneratedInjector {
  void injectFormListFragment(FormListFragment formListFragment);
}
