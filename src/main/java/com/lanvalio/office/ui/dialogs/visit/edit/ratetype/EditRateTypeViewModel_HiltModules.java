/*
 * Registers EditRateTypeViewModel with Hilt's view model map. BindsModule maps the lazy class key
 * to the view model, and KeyModule adds the same key to the key set with the value true. Both rely
 * on lazy class keys, matched by the class name strings held in the LazyMapKey classes.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditRateTypeViewModel_HiltModules {
  private EditRateTypeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditRateTypeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditRateTypeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditRateTypeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
