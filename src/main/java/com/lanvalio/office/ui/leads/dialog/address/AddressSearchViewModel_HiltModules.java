package com.lanvalio.office.ui.leads.dialog.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressSearchViewModel_HiltModules {
  private AddressSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under a class key that is resolved by name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddressSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddressSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the same class key as present in the key map; the value is always true, only presence
     * counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddressSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
