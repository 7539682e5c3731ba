/*
 * Registers ReporterSearchViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the view model to the map of ViewModel bindings under its class key, while
 * KeyModule adds that same class key to the matching key set. The two class keys must agree for
 * Hilt to pair the entries.
 */
package com.lanvalio.office.ui.notes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReporterSearchViewModel_HiltModules {
  private ReporterSearchViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReporterSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReporterSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReporterSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the class key in the set is used; the boolean is a constant true.
      return true;
    }
  }
}
