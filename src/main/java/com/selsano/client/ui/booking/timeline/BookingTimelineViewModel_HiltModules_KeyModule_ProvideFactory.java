/*
 * Exposes KeyModule.provide as a Dagger Factory. create returns one shared instance held in a
 * nested class, and get boxes the constant true that provide returns.
 */
package com.selsano.client.ui.booking.timeline;

import dagger.internal.Factory;

public final class BookingTimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookingTimelineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookingTimelineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class once, on its first access, so INSTANCE is not built
   * until create is first called.
   */
  private static final class InstanceHolder {
    static final BookingTimelineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingTimelineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
