/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * KnowledgeCenterArticleListFragment.
 */
package com.lanvalio.features.knowledgecenter.ui.articles;

public interface KnowledgeCenterArticleListFragment_GeneratedInjector {
  void injectKnowledgeCenterArticleListFragment(
      KnowledgeCenterArticleListFragment knowledgeCenterArticleListFragment);
}
