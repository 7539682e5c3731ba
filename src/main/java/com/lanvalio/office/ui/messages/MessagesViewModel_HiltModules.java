/*
 * Registers MessagesViewModel for Hilt's view model lookup through two Dagger modules. BindsModule
 * puts it into the map of ViewModel bindings, and KeyModule puts its class into the key set. Both
 * entries use a lazy class key for MessagesViewModel.
 */
package com.lanvalio.office.ui.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessagesViewModel_HiltModules {
  private MessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessagesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessagesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's key matters, so the value is fixed at true.
      return true;
    }
  }
}
