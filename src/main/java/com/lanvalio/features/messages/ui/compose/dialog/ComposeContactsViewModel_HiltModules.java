/*
 * Declares two modules keyed by ComposeContactsViewModel: KeyModule registers the class in the key
 * set Hilt consults for creatable view models, and BindsModule maps the same key to the instance
 * typed as ViewModel.
 */
package com.lanvalio.features.messages.ui.compose.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComposeContactsViewModel_HiltModules {
  private ComposeContactsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ComposeContactsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker, because only the presence of the key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ComposeContactsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComposeContactsViewModel vm);
  }
}
