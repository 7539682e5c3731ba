package com.lanvalio.office.ui.leads.dialog.referrer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferrerOrganizationSearchViewModel_HiltModules {
  private ReferrerOrganizationSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under a class key that is resolved by name rather
     * than by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReferrerOrganizationSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReferrerOrganizationSearchViewModel vm);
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
    @LazyClassKey(ReferrerOrganizationSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
