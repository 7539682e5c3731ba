/*
 * Registers CentralScheduleViewModel with Hilt's view-model maps using two modules: KeyModule puts
 * the class key into the key set, and BindsModule maps that same key to the view model bound as a
 * ViewModel.
 */
package com.lanvalio.office.ui.centralschedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CentralScheduleViewModel_HiltModules {
  private CentralScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CentralScheduleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the true value is never read.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CentralScheduleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CentralScheduleViewModel vm);
  }
}
