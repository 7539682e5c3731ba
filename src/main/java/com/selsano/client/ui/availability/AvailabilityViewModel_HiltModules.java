/*
 * Registers AvailabilityViewModel in Hilt's view-model map through two Dagger modules keyed by the
 * same lazy class key.
 */
package com.selsano.client.ui.availability;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailabilityViewModel_HiltModules {
  private AvailabilityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete AvailabilityViewModel into the map as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AvailabilityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AvailabilityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailabilityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value never varies; the KeySet annotation is what marks this class key as present.
      return true;
    }
  }
}
