/*
 * Exposes KeyModule.provide's constant true as a Factory<Boolean>, shared through one instance
 * that is created lazily.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting;

import dagger.internal.Factory;

public final class TroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class loads only when create is first called, so INSTANCE is built once,
    // on first use, without explicit synchronization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TroubleshootingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
