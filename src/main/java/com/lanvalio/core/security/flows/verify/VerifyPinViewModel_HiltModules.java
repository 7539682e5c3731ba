/*
 * Puts VerifyPinViewModel into Hilt's view-model maps under one lazy class key. BindsModule binds
 * the key to the view model as a ViewModel, and KeyModule records the key in the key set with the
 * constant true. The enclosing class has a private constructor and serves only as a container.
 */
package com.lanvalio.core.security.flows.verify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyPinViewModel_HiltModules {
  private VerifyPinViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerifyPinViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VerifyPinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerifyPinViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
