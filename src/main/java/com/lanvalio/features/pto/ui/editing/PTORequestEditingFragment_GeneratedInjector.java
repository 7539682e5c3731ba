/*
 * Declares the method Hilt calls to inject fields into a PTORequestEditingFragment.
 */
package com.lanvalio.features.pto.ui.editing;

public interface PTORequestEditingFragment_GeneratedInjector {
  void injectPTORequestEditingFragment(PTORequestEditingFragment ptoRequestEditingFragment);
}
