/*
 * Declares the single method through which Hilt injects an EVVWarningsFragment.
 */
package com.lanvalio.office.ui.schedule.evv.warnings;

public interface EVVWarningsFragment_GeneratedInjector {
  void injectEVVWarningsFragment(EVVWarningsFragment evvWarningsFragment);
}
