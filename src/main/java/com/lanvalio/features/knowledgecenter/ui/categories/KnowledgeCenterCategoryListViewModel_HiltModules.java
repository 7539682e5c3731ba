/*
 * Registers KnowledgeCenterCategoryListViewModel with Hilt's view model map. BindsModule maps the
 * view model class key to the view model instance. KeyModule adds the same class key to the key
 * set with the value true.
 */
package com.lanvalio.features.knowledgecenter.ui.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KnowledgeCenterCategoryListViewModel_HiltModules {
  private KnowledgeCenterCategoryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KnowledgeCenterCategoryListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KnowledgeCenterCategoryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KnowledgeCenterCategoryListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks that the key is present; the map key carries the meaning.
      return true;
    }
  }
}
