/*
 * Registers LandingPageViewModel with Hilt's view model maps. BindsModule binds it under its class
 * key, and KeyModule lists that key in the key set.
 */
package com.selsano.client.ui.landing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LandingPageViewModel_HiltModules {
  private LandingPageViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LandingPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LandingPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LandingPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; only the key's entry in the set is used.
      return true;
    }
  }
}
