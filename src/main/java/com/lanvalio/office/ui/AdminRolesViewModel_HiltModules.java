/*
 * Holds two Dagger modules that register AdminRolesViewModel with Hilt's view model map.
 * BindsModule maps the class key to the view model instance, and KeyModule adds the same class key
 * to the key set.
 */
package com.lanvalio.office.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdminRolesViewModel_HiltModules {
  private AdminRolesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Both modules must use the same key, AdminRolesViewModel.class, so the key set and the
     * binding map line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AdminRolesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdminRolesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AdminRolesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns true unconditionally, so every lookup of this key yields the same value.
      return true;
    }
  }
}
