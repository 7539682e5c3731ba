/*
 * Declares one method that a component implements to inject dependencies into a
 * KnowledgeCenterCategoryListFragment.
 */
package com.lanvalio.features.knowledgecenter.ui.categories;

public interface KnowledgeCenterCategoryListFragment_GeneratedInjector {
  void injectKnowledgeCenterCategoryListFragment(
      KnowledgeCenterCategoryListFragment knowledgeCenterCategoryListFragment);
}
