/*
 * Registers CaregiverAppViewModel in Hilt's view-model maps under a lazy class key. One module
 * binds the instance as a ViewModel, and the other adds a true entry to the key set under the same
 * key.
 */
package com.selsano.client.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CaregiverAppViewModel_HiltModules {
  /**
   * Holds only nested modules, so it is never instantiated.
   */
  private CaregiverAppViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CaregiverAppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CaregiverAppViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CaregiverAppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
