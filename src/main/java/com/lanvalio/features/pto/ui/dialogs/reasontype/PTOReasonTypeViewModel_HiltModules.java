/*
 * Registers PTOReasonTypeViewModel with Hilt's ViewModel map in two halves. BindsModule maps the
 * class key to the injected instance as a ViewModel. KeyModule puts the same class key into the
 * key set marked by HiltViewModelMap.KeySet.
 */
package com.lanvalio.features.pto.ui.dialogs.reasontype;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PTOReasonTypeViewModel_HiltModules {
  private PTOReasonTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PTOReasonTypeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PTOReasonTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PTOReasonTypeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
