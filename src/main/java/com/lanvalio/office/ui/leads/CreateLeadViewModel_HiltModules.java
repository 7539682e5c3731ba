package com.lanvalio.office.ui.leads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateLeadViewModel_HiltModules {
  private CreateLeadViewModel_HiltModules() {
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
    @LazyClassKey(CreateLeadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateLeadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the same class key as present in the key map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateLeadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
