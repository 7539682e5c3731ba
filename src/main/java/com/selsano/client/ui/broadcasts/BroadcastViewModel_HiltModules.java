/*
 * Registers BroadcastViewModel with Hilt. BindsModule binds the view model into a map under a lazy
 * class key. KeyModule puts the same class key into a key set, with the value true.
 */
package com.selsano.client.ui.broadcasts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BroadcastViewModel_HiltModules {
  private BroadcastViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract and has no body. Dagger reads the parameter type and returns that
     * instance as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BroadcastViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BroadcastViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BroadcastViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
