/*
 * Serves the key module's boolean entry as a Factory by delegating to KeyModule.provide. The
 * create method returns one shared, stateless instance.
 */
package com.lanvalio.features.knowledgecenter.ui.categories;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KnowledgeCenterCategoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KnowledgeCenterCategoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KnowledgeCenterCategoryListViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating INSTANCE until the first create call and relies on class
  // initialization, which the JVM performs once.
  private static final class InstanceHolder {
    static final KnowledgeCenterCategoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgeCenterCategoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
