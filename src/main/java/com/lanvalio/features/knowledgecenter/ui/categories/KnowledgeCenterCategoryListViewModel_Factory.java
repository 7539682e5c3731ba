/*
 * Builds KnowledgeCenterCategoryListViewModel instances for Dagger. On each get call it asks the
 * held provider for a KnowledgeCenterRepository and passes that repository to the view model
 * constructor through newInstance. The static create overloads let callers supply either provider
 * type.
 */
package com.lanvalio.features.knowledgecenter.ui.categories;

import com.lanvalio.features.knowledgecenter.repository.KnowledgeCenterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KnowledgeCenterCategoryListViewModel_Factory implements Factory<KnowledgeCenterCategoryListViewModel> {
  private final Provider<KnowledgeCenterRepository> repositoryProvider;

  public KnowledgeCenterCategoryListViewModel_Factory(
      Provider<KnowledgeCenterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KnowledgeCenterCategoryListViewModel get() {
    // The provider is asked on every call, so whether view models share a repository depends on
    // how that provider is scoped. A new view model is constructed each time.
    return newInstance(repositoryProvider.get());
  }

  // Wraps a javax.inject provider with Providers.asDaggerProvider, so both provider types end up
  // building the same factory.
  public static KnowledgeCenterCategoryListViewModel_Factory create(
      javax.inject.Provider<KnowledgeCenterRepository> repositoryProvider) {
    return new KnowledgeCenterCategoryListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static KnowledgeCenterCategoryListViewModel_Factory create(
      Provider<KnowledgeCenterRepository> repositoryProvider) {
    return new KnowledgeCenterCategoryListViewModel_Factory(repositoryProvider);
  }

  public static KnowledgeCenterCategoryListViewModel newInstance(KnowledgeCenterRepository repository) {
    return new KnowledgeCenterCategoryListViewModel(repository);
  }
}
