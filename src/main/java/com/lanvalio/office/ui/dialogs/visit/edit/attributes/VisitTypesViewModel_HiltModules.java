/*
 * Groups two Dagger modules that register VisitTypesViewModel with Hilt's view model support under
 * a lazy class key. KeyModule adds the key to the key set with a constant true value. BindsModule
 * maps the same key to the view model, exposed as a ViewModel.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisitTypesViewModel_HiltModules {
  /**
   * Private constructor: the outer class only holds the nested modules and is never instantiated.
   */
  private VisitTypesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisitTypesViewModel.class)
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
    @LazyClassKey(VisitTypesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VisitTypesViewModel vm);
  }
}
