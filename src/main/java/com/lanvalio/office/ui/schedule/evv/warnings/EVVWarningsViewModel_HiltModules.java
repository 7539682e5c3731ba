/*
 * Registers EVVWarningsViewModel with Hilt's view model map in two halves. BindsModule binds the
 * view model into the map of ViewModel instances under its lazy class key. KeyModule puts the same
 * key into the key set with the value true.
 */
package com.lanvalio.office.ui.schedule.evv.warnings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EVVWarningsViewModel_HiltModules {
  private EVVWarningsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EVVWarningsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EVVWarningsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EVVWarningsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
