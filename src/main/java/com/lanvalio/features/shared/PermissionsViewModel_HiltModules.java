/*
 * Registers PermissionsViewModel with Hilt's view-model maps, keyed lazily by its class.
 * BindsModule adds the instance binding to the ViewModel map, and KeyModule adds an entry to the
 * key set that marks the class as injectable.
 */
package com.lanvalio.features.shared;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionsViewModel_HiltModules {
  private PermissionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PermissionsViewModel.class)
    @HiltViewModelMap
    @SuppressWarnings("KotlinInternal")
    public abstract ViewModel binds(PermissionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionsViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("KotlinInternal")
    public static boolean provide() {
      // The value is a constant because only the presence of the key in the set is read.
      return true;
    }
  }
}
