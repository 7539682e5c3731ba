/*
 * Registers PTOPayrollBalanceEditingViewModel with Hilt's ViewModel maps through two Dagger
 * modules keyed by the same class. KeyModule adds the class to the key set. BindsModule maps that
 * key to the injected ViewModel, exposed as a plain ViewModel.
 */
package com.lanvalio.features.pto.ui.dialogs.payroll;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PTOPayrollBalanceEditingViewModel_HiltModules {
  /**
   * The private constructor keeps this class a holder for the nested modules only.
   */
  private PTOPayrollBalanceEditingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PTOPayrollBalanceEditingViewModel.class)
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
    @LazyClassKey(PTOPayrollBalanceEditingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PTOPayrollBalanceEditingViewModel vm);
  }
}
