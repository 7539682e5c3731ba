/*
 * Declares the single entry point that injects dependencies into a given WarningsReportFragment.
 */
package com.lanvalio.office.ui.visits.warnings;

public interface WarningsReportFragment_GeneratedInjector {
  void injectWarningsReportFragment(WarningsReportFragment fragment);
}
