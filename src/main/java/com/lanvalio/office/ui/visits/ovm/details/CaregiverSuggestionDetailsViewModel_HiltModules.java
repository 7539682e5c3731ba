/*
 * Registers CaregiverSuggestionDetailsViewModel with Hilt's ViewModel map. BindsModule puts the
 * ViewModel into the map under its class key. KeyModule adds the same key to the key set with the
 * value true, which marks the class as one Hilt can inject.
 */
package com.lanvalio.office.ui.visits.ovm.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CaregiverSuggestionDetailsViewModel_HiltModules {
  private CaregiverSuggestionDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CaregiverSuggestionDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CaregiverSuggestionDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CaregiverSuggestionDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
