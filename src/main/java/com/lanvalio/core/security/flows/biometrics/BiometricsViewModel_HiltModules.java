/*
 * Declares two Dagger modules keyed by BiometricsViewModel's class. BindsModule adds the view
 * model to Hilt's ViewModel map under the ViewModel type. KeyModule puts the same class into the
 * matching key set with the value true. The outer class cannot be instantiated and only groups the
 * two modules.
 */
package com.lanvalio.core.security.flows.biometrics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BiometricsViewModel_HiltModules {
  private BiometricsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BiometricsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BiometricsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BiometricsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
