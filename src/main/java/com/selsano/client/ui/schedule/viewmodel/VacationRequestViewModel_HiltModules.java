/*
 * Registers VacationRequestViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule puts the instance into a map keyed by its class, and KeyModule puts the same class
 * key into a key set whose value is always true.
 */
package com.selsano.client.ui.schedule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VacationRequestViewModel_HiltModules {
  private VacationRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VacationRequestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VacationRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VacationRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
