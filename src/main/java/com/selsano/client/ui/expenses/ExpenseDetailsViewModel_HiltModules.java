/*
 * Registers ExpenseDetailsViewModel in Hilt's view-model maps through two modules. BindsModule
 * maps the view model's class key to the instance typed as ViewModel. KeyModule adds the same
 * class key to the key set with the value true.
 */
package com.selsano.client.ui.expenses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpenseDetailsViewModel_HiltModules {
  private ExpenseDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpenseDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExpenseDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpenseDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
       // The value itself carries no information; only the key's presence is used.
       return true;
    }
  }
}
