/*
 * Declares the one method a dependency component uses to inject a PersonSearchFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.person;

public interface PersonSearchFragment_GeneratedInjector {
  void injectPersonSearchFragment(PersonSearchFragment personSearchFragment);
}
