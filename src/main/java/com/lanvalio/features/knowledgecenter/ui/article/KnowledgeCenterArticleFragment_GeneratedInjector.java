/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * KnowledgeCenterArticleFragment.
 */
package com.lanvalio.features.knowledgecenter.ui.article;

public interface KnowledgeCenterArticleFragment_GeneratedInjector {
  void injectKnowledgeCenterArticleFragment(KnowledgeCenterArticleFragment knowledgeCenterArticleFragment);
}
