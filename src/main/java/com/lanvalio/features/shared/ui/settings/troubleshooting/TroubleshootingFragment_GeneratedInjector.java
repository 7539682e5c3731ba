/*
 * Declares the one method that hands a TroubleshootingFragment its injected dependencies.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting;

public interface TroubleshootingFragment_GeneratedInjector {
  void injectTroubleshootingFragment(TroubleshootingFragment troubleshootingFragment);
}
