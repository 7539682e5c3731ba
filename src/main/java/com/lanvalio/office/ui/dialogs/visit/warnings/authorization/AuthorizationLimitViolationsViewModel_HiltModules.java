/*
 * Registers AuthorizationLimitViolationsViewModel in Hilt's view-model map. BindsModule puts the
 * view model itself under its class key, and KeyModule puts a true flag under the same key, so
 * Hilt can see which view models it knows without creating any of them.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthorizationLimitViolationsViewModel_HiltModules {
  /**
   * A private constructor stops this holder class from being instantiated.
   */
  private AuthorizationLimitViolationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthorizationLimitViolationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthorizationLimitViolationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthorizationLimitViolationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, so the value is always true.
      return true;
    }
  }
}
