/*
 * Registers UnicomViewModel with Hilt's view-model map under a lazy class key. BindsModule
 * contributes the view model to the map of ViewModel bindings. KeyModule adds the same class key
 * to the accompanying key set.
 */
package com.lanvalio.office.ui.messages.unicom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UnicomViewModel_HiltModules {
  private UnicomViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UnicomViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnicomViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry exists for its key; true is simply the value stored under it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UnicomViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
