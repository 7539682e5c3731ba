/*
 * Registers CareplanFormViewModel in Hilt's view model map under a lazy class key. BindsModule
 * maps that key to the view model binding. KeyModule adds the same key, with a true value, to the
 * map marked as the key set.
 */
package com.selsano.client.ui.myclients;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CareplanFormViewModel_HiltModules {
  /**
   * Private, because the outer class only groups the two modules and is never instantiated.
   */
  private CareplanFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CareplanFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CareplanFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CareplanFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
