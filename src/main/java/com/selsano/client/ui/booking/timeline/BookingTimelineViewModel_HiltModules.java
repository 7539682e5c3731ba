/*
 * Registers BookingTimelineViewModel with Hilt's view-model lookup through two modules.
 * BindsModule puts the view model into a map under a lazy class key. KeyModule adds the same class
 * key to a key set, with the value true.
 */
package com.selsano.client.ui.booking.timeline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookingTimelineViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated outside itself, so it
   * only groups the two modules.
   */
  private BookingTimelineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookingTimelineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookingTimelineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookingTimelineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is the constant true, so the class key is what this entry adds.
      return true;
    }
  }
}
