/*
 * Registers UpdateClientFeedViewModel with Hilt's view model lookup. The abstract binding puts the
 * class into the view model map under its lazy class key, and the key module adds the same key to
 * the key set.
 */
package com.selsano.client.ui.booking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateClientFeedViewModel_HiltModules {
  private UpdateClientFeedViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdateClientFeedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateClientFeedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdateClientFeedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker; only the presence of the key is used, not the value.
      return true;
    }
  }
}
