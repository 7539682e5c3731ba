/*
 * Declares the single hook that fills a DrugInfoFragment's injected members.
 */
package com.lanvalio.features.mar.ui.fragment;

public interface DrugInfoFragment_GeneratedInjector {
  void injectDrugInfoFragment(DrugInfoFragment drugInfoFragment);
}
