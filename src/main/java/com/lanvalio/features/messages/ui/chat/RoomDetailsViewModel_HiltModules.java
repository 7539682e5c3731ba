/*
 * Declares two modules keyed by RoomDetailsViewModel: KeyModule adds the class to the key set Hilt
 * consults for view models it can create, and BindsModule maps the same key to the instance typed
 * as ViewModel.
 */
package com.lanvalio.features.messages.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RoomDetailsViewModel_HiltModules {
  private RoomDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoomDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker, because the presence of the key is what matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoomDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoomDetailsViewModel vm);
  }
}
