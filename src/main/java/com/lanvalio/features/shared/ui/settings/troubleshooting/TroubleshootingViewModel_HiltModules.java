/*
 * Registers TroubleshootingViewModel with Hilt's view-model map. BindsModule binds the concrete
 * class as a ViewModel under its class key. KeyModule places the same key in the key set that Hilt
 * checks to decide whether a requested view model is injectable.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TroubleshootingViewModel_HiltModules {
  private TroubleshootingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TroubleshootingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TroubleshootingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TroubleshootingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is just the value stored for the key. The key's presence in the set is
      // what Hilt reads.
      return true;
    }
  }
}
