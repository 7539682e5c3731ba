/*
 * Registers LocationUpdateViewModel in Hilt's view model map. BindsModule maps the class key to
 * the injected instance as a ViewModel, and KeyModule records the same key in the key set.
 */
package com.selsano.client.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationUpdateViewModel_HiltModules {
  private LocationUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationUpdateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationUpdateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant value; the entry only marks the class key as present.
      return true;
    }
  }
}
