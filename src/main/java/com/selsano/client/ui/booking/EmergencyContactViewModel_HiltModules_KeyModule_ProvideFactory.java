/*
 * Exposes the key-set marker for EmergencyContactViewModel as a Factory<Boolean>. Both get() and
 * provide() forward to KeyModule.provide, so the result is always true.
 */
package com.selsano.client.ui.booking;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, which works because the factory keeps no state of its own.
  public static EmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmergencyContactViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
