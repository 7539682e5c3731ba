/*
 * Registers FormSectionViewModel with Hilt's view model map via two Dagger modules. BindsModule
 * binds the injected view model as a ViewModel under its class key, and KeyModule enters that same
 * key into the key set; the two keys have to match.
 */
package com.lanvalio.features.forms.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormSectionViewModel_HiltModules {
  private FormSectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; Dagger binds the constructed FormSectionViewModel as a ViewModel under
     * this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FormSectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FormSectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FormSectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned constant carries no data; the key being in the set is what matters.
      return true;
    }
  }
}
