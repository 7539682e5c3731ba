/*
 * Registers OfficeAppViewModel with Hilt's view-model lookup. KeyModule adds a true entry to the
 * key set keyed lazily by the view model's class. BindsModule binds the concrete view model as a
 * ViewModel in the view-model map under the same key.
 */
package com.lanvalio.office.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfficeAppViewModel_HiltModules {
  private OfficeAppViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfficeAppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfficeAppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OfficeAppViewModel viewmodel);
  }
}
