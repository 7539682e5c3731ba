/*
 * Registers VivAIChatViewModel with the Hilt view-model maps through two modules. One binds the
 * view model into a class-keyed map of ViewModel, and the other puts true under the same key into
 * a key set.
 */
package com.lanvalio.features.ai.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VivAIChatViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private VivAIChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VivAIChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VivAIChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VivAIChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
