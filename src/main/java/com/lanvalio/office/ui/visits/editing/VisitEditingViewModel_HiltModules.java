/*
 * Registers VisitEditingViewModel with Hilt's view-model maps through two modules. BindsModule
 * puts the instance binding into the map qualified by HiltViewModelMap under a lazy class key.
 * KeyModule adds the same key to the key-set map with the value true. Both keys name the same
 * class, so the two maps stay aligned.
 */
package com.lanvalio.office.ui.visits.editing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisitEditingViewModel_HiltModules {
  private VisitEditingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VisitEditingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VisitEditingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisitEditingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
