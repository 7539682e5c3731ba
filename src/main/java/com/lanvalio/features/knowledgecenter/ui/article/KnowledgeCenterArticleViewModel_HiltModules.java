/*
 * Declares two Dagger modules that register KnowledgeCenterArticleViewModel with Hilt's ViewModel
 * map under its class key. One module supplies the view model as a map value, and the other adds
 * the same key to the map's key set.
 */
package com.lanvalio.features.knowledgecenter.ui.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KnowledgeCenterArticleViewModel_HiltModules {
  private KnowledgeCenterArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method lets Dagger expose the view model it already knows how to build as a
     * ViewModel entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KnowledgeCenterArticleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KnowledgeCenterArticleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KnowledgeCenterArticleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
