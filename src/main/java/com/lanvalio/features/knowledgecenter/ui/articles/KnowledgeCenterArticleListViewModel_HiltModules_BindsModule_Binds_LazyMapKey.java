/*
 * Keeps KnowledgeCenterArticleListViewModel's fully qualified name as the string form of the
 * BindsModule's lazy class key.
 */
package com.lanvalio.features.knowledgecenter.ui.articles;

public final class KnowledgeCenterArticleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static KnowledgeCenterArticleListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.knowledgecenter.ui.articles.KnowledgeCenterArticleListViewModel";
}
