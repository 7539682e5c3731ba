/*
 * Registers PTORequestEditingViewModel with Hilt's ViewModel map in two halves. BindsModule maps
 * the class key to the injected instance, typed as ViewModel. KeyModule adds the same class key,
 * with the value true, to the HiltViewModelMap.KeySet map.
 */
package com.lanvalio.features.pto.ui.editing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PTORequestEditingViewModel_HiltModules {
  private PTORequestEditingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PTORequestEditingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PTORequestEditingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PTORequestEditingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
