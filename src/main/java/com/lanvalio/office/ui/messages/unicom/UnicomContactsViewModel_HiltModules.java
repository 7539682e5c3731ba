/*
 * Registers UnicomContactsViewModel with Hilt's view-model map under a lazy class key. BindsModule
 * adds the view model to the map of ViewModel bindings. KeyModule adds the same class key to the
 * key set that accompanies that map.
 */
package com.lanvalio.office.ui.messages.unicom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UnicomContactsViewModel_HiltModules {
  private UnicomContactsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UnicomContactsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnicomContactsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters for this entry; the returned true is the value stored under it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UnicomContactsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
