/*
 * Registers PTOLocationEditingViewModel in Hilt's view model map through two Dagger modules, both
 * keyed lazily by the view model's class.
 */
package com.lanvalio.features.pto.ui.dialogs.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PTOLocationEditingViewModel_HiltModules {
  private PTOLocationEditingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into the map as a plain ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PTOLocationEditingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PTOLocationEditingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key set, where the true value only marks membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PTOLocationEditingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
