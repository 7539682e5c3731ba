/*
 * Declares two Dagger modules that register FormViewModel with Hilt's ViewModel map. BindsModule
 * puts the view model into the map of ViewModel values, and KeyModule adds an entry under the same
 * class key to the map's key set.
 */
package com.lanvalio.features.forms.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormViewModel_HiltModules {
  private FormViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here, and the constant true marks the class as present.
      return true;
    }
  }
}
