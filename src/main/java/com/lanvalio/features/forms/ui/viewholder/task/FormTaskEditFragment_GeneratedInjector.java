/*
 * Declares the one method a dependency component uses to inject a FormTaskEditFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.task;

public interface FormTaskEditFragment_GeneratedInjector {
  void injectFormTaskEditFragment(FormTaskEditFragment formTaskEditFragment);
}
