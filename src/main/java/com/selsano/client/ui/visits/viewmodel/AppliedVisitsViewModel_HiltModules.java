/*
 * Registers AppliedVisitsViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule binds the instance under its class key, and KeyModule marks that key in the key set.
 */
package com.selsano.client.ui.visits.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppliedVisitsViewModel_HiltModules {
  private AppliedVisitsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AppliedVisitsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppliedVisitsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is what counts; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppliedVisitsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
