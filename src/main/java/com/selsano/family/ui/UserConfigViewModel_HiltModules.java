/*
 * Registers UserConfigViewModel with Hilt's view model maps in two parts. BindsModule puts the
 * view model into the map keyed by its class. KeyModule adds the same class key to the key-set
 * map.
 */
package com.selsano.family.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserConfigViewModel_HiltModules {
  private UserConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserConfigViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserConfigViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserConfigViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the entry exists to place the class key in the key-set map.
      return true;
    }
  }
}
