/*
 * Declares two Dagger modules that register KnowledgeCenterArticleListViewModel with Hilt's
 * ViewModel map. BindsModule maps the class key to the view model instance, and KeyModule records
 * the same key in the key set.
 */
package com.lanvalio.features.knowledgecenter.ui.articles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KnowledgeCenterArticleListViewModel_HiltModules {
  private KnowledgeCenterArticleListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KnowledgeCenterArticleListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KnowledgeCenterArticleListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value carries no data, and only the class key this entry adds is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KnowledgeCenterArticleListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
