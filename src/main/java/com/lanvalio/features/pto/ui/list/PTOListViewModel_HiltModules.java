/*
 * Registers PTOListViewModel with Hilt's ViewModel map. BindsModule maps the class key to the
 * injected instance as a ViewModel. KeyModule puts the same key, with the value true, into the key
 * set marked by HiltViewModelMap.KeySet.
 */
package com.lanvalio.features.pto.ui.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PTOListViewModel_HiltModules {
  private PTOListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PTOListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PTOListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PTOListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
