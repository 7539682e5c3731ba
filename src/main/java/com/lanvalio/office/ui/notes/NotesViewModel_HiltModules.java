/*
 * Registers NotesViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * adds the view model to the map of ViewModel bindings under its class key, and KeyModule adds
 * that same class key to the matching key set. Both modules must use the same key for the two
 * entries to line up.
 */
package com.lanvalio.office.ui.notes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotesViewModel_HiltModules {
  private NotesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The set only records that the key exists, so the value is a constant true.
      return true;
    }
  }
}
