/*
 * Registers SSOAuthViewModel in Hilt's view-model map through two Dagger modules that use the same
 * lazy class key.
 */
package com.selsano.client.ui.auth.sso;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SSOAuthViewModel_HiltModules {
  private SSOAuthViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete SSOAuthViewModel as a ViewModel entry in the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SSOAuthViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SSOAuthViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SSOAuthViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry exists so that the class key appears in the key set.
      return true;
    }
  }
}
