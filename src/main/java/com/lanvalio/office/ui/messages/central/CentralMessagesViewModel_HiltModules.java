/*
 * Registers CentralMessagesViewModel for Hilt's view model lookup. BindsModule puts the view model
 * into the map of ViewModel bindings, and KeyModule puts its class into the key set. Both entries
 * are keyed lazily by the class.
 */
package com.lanvalio.office.ui.messages.central;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CentralMessagesViewModel_HiltModules {
  private CentralMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CentralMessagesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CentralMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CentralMessagesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
