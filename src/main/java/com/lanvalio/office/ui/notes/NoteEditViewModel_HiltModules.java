/*
 * Registers NoteEditViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into the map of ViewModel bindings under its class key, and
 * KeyModule puts the same class key into the matching key set. Both entries use the same key, so
 * they have to stay in step.
 */
package com.lanvalio.office.ui.notes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NoteEditViewModel_HiltModules {
  private NoteEditViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NoteEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NoteEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NoteEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set is used; the value is always true.
      return true;
    }
  }
}
