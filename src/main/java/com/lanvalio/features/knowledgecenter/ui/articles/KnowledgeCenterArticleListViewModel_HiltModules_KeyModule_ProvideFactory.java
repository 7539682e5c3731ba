/*
 * Supplies the KeyModule marker value for KnowledgeCenterArticleListViewModel as a Dagger factory.
 * get boxes the result of provide, which forwards to KeyModule.provide.
 */
package com.lanvalio.features.knowledgecenter.ui.articles;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KnowledgeCenterArticleListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KnowledgeCenterArticleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KnowledgeCenterArticleListViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises this nested class lazily, so the one shared factory instance is built only
  // when create first runs.
  private static final class InstanceHolder {
    static final KnowledgeCenterArticleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgeCenterArticleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
