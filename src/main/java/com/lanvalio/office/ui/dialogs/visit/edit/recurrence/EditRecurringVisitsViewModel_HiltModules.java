/*
 * Registers EditRecurringVisitsViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class. BindsModule puts the instance into the view model map, and KeyModule
 * puts a flag into the key set that marks the class as available for injection.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditRecurringVisitsViewModel_HiltModules {
  private EditRecurringVisitsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditRecurringVisitsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditRecurringVisitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditRecurringVisitsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks presence; the class key it is stored under is what the key set is
      // built from.
      return true;
    }
  }
}
