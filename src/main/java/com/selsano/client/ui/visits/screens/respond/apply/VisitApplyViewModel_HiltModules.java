/*
 * Registers VisitApplyViewModel in two maps keyed by its class. KeyModule adds a true entry to the
 * key set, and BindsModule maps the same key to the view model bound as a ViewModel. The outer
 * class only groups the two modules, and its private constructor keeps it from being instantiated.
 */
package com.selsano.client.ui.visits.screens.respond.apply;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisitApplyViewModel_HiltModules {
  private VisitApplyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisitApplyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VisitApplyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VisitApplyViewModel vm);
  }
}
