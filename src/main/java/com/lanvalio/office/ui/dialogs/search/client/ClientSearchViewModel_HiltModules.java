/*
 * Registers ClientSearchViewModel with Hilt's view model lookup through two map entries under the
 * same lazy class key. One entry binds the instance as a ViewModel. The other adds the key, with a
 * constant true, to the key set.
 */
package com.lanvalio.office.ui.dialogs.search.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClientSearchViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ClientSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ClientSearchViewModel vm);

    private BindsModule() {
    }
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Only the key's presence matters; the value returned is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ClientSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  private ClientSearchViewModel_HiltModules() {
  }
}
