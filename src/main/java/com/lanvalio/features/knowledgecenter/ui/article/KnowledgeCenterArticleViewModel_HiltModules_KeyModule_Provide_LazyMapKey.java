/*
 * Keeps KnowledgeCenterArticleViewModel's fully qualified name as the string form of the
 * KeyModule's lazy class key.
 */
package com.lanvalio.features.knowledgecenter.ui.article;

public final class KnowledgeCenterArticleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static KnowledgeCenterArticleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.knowledgecenter.ui.article.KnowledgeCenterArticleViewModel";
}
