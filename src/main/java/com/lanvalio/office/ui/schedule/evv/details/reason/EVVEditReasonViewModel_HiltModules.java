/*
 * Registers EVVEditReasonViewModel with Hilt's view model maps. BindsModule puts the view model
 * into the map keyed by its class. KeyModule adds that same class key to the key set with the
 * value true.
 */
package com.lanvalio.office.ui.schedule.evv.details.reason;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EVVEditReasonViewModel_HiltModules {
  private EVVEditReasonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EVVEditReasonViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EVVEditReasonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EVVEditReasonViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the class key is what records the view model.
      return true;
    }
  }
}
