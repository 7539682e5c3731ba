/*
 * Registers EditRateViewModel with Hilt's view model map. BindsModule maps the class key to the
 * view model, and KeyModule marks the same key as present in the key set with the value true. Both
 * modules use lazy class keys, matched by the class name strings in their LazyMapKey classes.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditRateViewModel_HiltModules {
  private EditRateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditRateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditRateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditRateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
