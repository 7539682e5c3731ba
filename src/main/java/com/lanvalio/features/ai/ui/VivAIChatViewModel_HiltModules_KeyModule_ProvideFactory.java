/*
 * Supplies the key-set flag for VivAIChatViewModel through one shared factory whose get boxes the
 * boolean from KeyModule.provide.
 */
package com.lanvalio.features.ai.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VivAIChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VivAIChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on the first call, so the single instance is created lazily
    // and at most once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VivAIChatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VivAIChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VivAIChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
