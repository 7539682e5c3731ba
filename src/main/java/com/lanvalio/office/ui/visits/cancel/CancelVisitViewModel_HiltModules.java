/*
 * Registers CancelVisitViewModel with Hilt's view model map in two halves. BindsModule binds the
 * view model into the ViewModel map under its lazy class key. KeyModule adds the same key to the
 * key set with the value true.
 */
package com.lanvalio.office.ui.visits.cancel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CancelVisitViewModel_HiltModules {
  private CancelVisitViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CancelVisitViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CancelVisitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CancelVisitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
