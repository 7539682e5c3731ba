/*
 * Registers OrganizationsViewModel in Hilt's view model map under a lazy class key. BindsModule
 * binds the instance as a ViewModel, and KeyModule adds the same key to the map's key set.
 */
package com.selsano.client.ui.auth.orgs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrganizationsViewModel_HiltModules {
  private OrganizationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrganizationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrganizationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrganizationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the entry's presence marks the key.
      return true;
    }
  }
}
