/*
 * Creates KnowledgeCenterArticleViewModel objects from a KnowledgeCenterRepository provider. The
 * repository is looked up only when get runs, not when the factory is built. get then delegates to
 * newInstance, which also works on its own when a repository is already in hand.
 */
package com.lanvalio.features.knowledgecenter.ui.article;

import com.lanvalio.features.knowledgecenter.repository.KnowledgeCenterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KnowledgeCenterArticleViewModel_Factory implements Factory<KnowledgeCenterArticleViewModel> {
  private final Provider<KnowledgeCenterRepository> repositoryProvider;

  public KnowledgeCenterArticleViewModel_Factory(
      Provider<KnowledgeCenterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KnowledgeCenterArticleViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static KnowledgeCenterArticleViewModel_Factory create(
      javax.inject.Provider<KnowledgeCenterRepository> repositoryProvider) {
    // Either create overload yields the same kind of factory, and this one first converts the
    // javax.inject provider to Dagger's type.
    return new KnowledgeCenterArticleViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static KnowledgeCenterArticleViewModel_Factory create(
      Provider<KnowledgeCenterRepository> repositoryProvider) {
    return new KnowledgeCenterArticleViewModel_Factory(repositoryProvider);
  }

  public static KnowledgeCenterArticleViewModel newInstance(KnowledgeCenterRepository repository) {
    return new KnowledgeCenterArticleViewModel(repository);
  }
}
