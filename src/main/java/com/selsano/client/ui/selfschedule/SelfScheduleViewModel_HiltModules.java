/*
 * Registers SelfScheduleViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule places the instance in a map keyed by its class, and KeyModule places the same class
 * key in a key set whose value is always true.
 */
package com.selsano.client.ui.selfschedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelfScheduleViewModel_HiltModules {
  private SelfScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfScheduleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelfScheduleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
