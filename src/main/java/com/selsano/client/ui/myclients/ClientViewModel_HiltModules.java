/*
 * Hilt modules that register ClientViewModel: BindsModule puts the view model into the
 * HiltViewModelMap under its class key, and KeyModule adds the same class key to the map's key
 * set.
 */
package com.selsano.client.ui.myclients;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClientViewModel_HiltModules {
  private ClientViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ClientViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ClientViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClientViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; only the presence of the key is needed.
      return true;
    }
  }
}
