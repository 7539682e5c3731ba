package com.lanvalio.features.knowledgecenter.ui.categories;

/**
 * Holds the class name used as the lazy class key of the view model binding, and a field of the
 * view model type so that the class is kept.
 */
public final class KnowledgeCenterCategoryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static KnowledgeCenterCategoryListViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, since the lazy key is resolved from
   * this string.
   */
  public static String lazyClassKeyName =
      "com.lanvalio.features.knowledgecenter.ui.categories.KnowledgeCenterCategoryListViewModel";
}
