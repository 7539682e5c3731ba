package com.lanvalio.features.mar.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FollowUpViewModel_HiltModules {
  private FollowUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts FollowUpViewModel into the ViewModel map under its class key, so a lookup by that class
     * yields it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FollowUpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FollowUpViewModel vm);
  }

  /**
   * Lazily binds the map key string. This is only needed for keeping the key class files that get
   * used in the generated map key string.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value carries no data; only the presence of the key entry matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FollowUpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
