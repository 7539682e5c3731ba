package com.lanvalio.features.knowledgecenter.ui.categories;

/**
 * Holds the class name used as the lazy class key of the key module entry, and a field of the
 * view model type so that the class is kept.
 */
public final class KnowledgeCenterCategoryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static KnowledgeCenterCategoryListViewModel keepFieldType;

  /**
   * Must match the name in the binds module's key, so both map entries refer to the same view
   * model.
   */
  public static String lazyClassKeyName =
      "com.lanvalio.features.knowledgecenter.ui.categories.KnowledgeCenterCategoryListViewModel";
}
