/*
 * Declares the method Hilt calls to inject fields into a PTOListFragment.
 */
package com.lanvalio.features.pto.ui.list;

public interface PTOListFragment_GeneratedInjector {
  void injectPTOListFragment(PTOListFragment ptoListFragment);
}
