/*
 * Registers RoomListViewModel in Hilt's view-model map under a lazy class key. BindsModule maps
 * that key to the instance Dagger builds. KeyModule adds the same key to the key set that tells
 * Hilt which classes it may create.
 */
package com.lanvalio.features.messages.ui.rooms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RoomListViewModel_HiltModules {
  private RoomListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoomListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoomListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoomListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is a marker.
      return true;
    }
  }
}
