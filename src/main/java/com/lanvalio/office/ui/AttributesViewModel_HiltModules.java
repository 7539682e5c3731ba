/*
 * Registers AttributesViewModel for Hilt's view-model lookup. KeyModule contributes a true entry
 * to the key set under the view model's lazy class key. BindsModule binds the view model as a
 * ViewModel in the view-model map under the same key.
 */
package com.lanvalio.office.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AttributesViewModel_HiltModules {
  private AttributesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AttributesViewModel.class)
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
    @LazyClassKey(AttributesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AttributesViewModel viewmodel);
  }
}
