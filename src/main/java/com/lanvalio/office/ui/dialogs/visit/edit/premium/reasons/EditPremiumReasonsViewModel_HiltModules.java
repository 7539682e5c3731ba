/*
 * Registers EditPremiumReasonsViewModel with Hilt's view model map. BindsModule maps the view
 * model's lazy class key to the view model itself. KeyModule puts the same key into the key set
 * with the value true. Because both use lazy class keys, the class is matched by name.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditPremiumReasonsViewModel_HiltModules {
  private EditPremiumReasonsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditPremiumReasonsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditPremiumReasonsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditPremiumReasonsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
