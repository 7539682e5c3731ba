/*
 * Registers VariantVisitWarningViewModel with Hilt. BindsModule maps its class key to the view
 * model, and KeyModule maps the same key to a true flag, so the key set is known without
 * instantiating the view model.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VariantVisitWarningViewModel_HiltModules {
  /**
   * A private constructor keeps this holder class from being instantiated.
   */
  private VariantVisitWarningViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VariantVisitWarningViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VariantVisitWarningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VariantVisitWarningViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used, so the value is always true.
      return true;
    }
  }
}
