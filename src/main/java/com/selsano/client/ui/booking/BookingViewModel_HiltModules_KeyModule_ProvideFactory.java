/*
 * Serves the key-set marker for BookingViewModel as a Factory<Boolean> by forwarding to
 * KeyModule.provide, and shares one stateless instance.
 */
package com.selsano.client.ui.booking;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookingViewModel_HiltModules.KeyModule.provide();
  }

  // The holder idiom builds the single instance lazily, on the first create() call, and class
  // initialization makes that step thread-safe.
  private static final class InstanceHolder {
    static final BookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
