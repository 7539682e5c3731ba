/*
 * Declares the single call that fills the injected members of a SettingsFragment.
 */
package com.lanvalio.features.shared.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
