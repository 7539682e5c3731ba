/*
 * Builds KnowledgeCenterArticleListViewModel objects from two providers, one for the knowledge
 * center repository and one for the organization helper. Each get call asks both providers for a
 * value, repository first, and passes them to newInstance in that same order. newInstance forwards
 * them unchanged to the constructor.
 */
package com.lanvalio.features.knowledgecenter.ui.articles;

import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.features.knowledgecenter.repository.KnowledgeCenterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KnowledgeCenterArticleListViewModel_Factory implements Factory<KnowledgeCenterArticleListViewModel> {
  private final Provider<KnowledgeCenterRepository> repositoryProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  public KnowledgeCenterArticleListViewModel_Factory(
      Provider<KnowledgeCenterRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.organizationHelperProvider = organizationHelperProvider;
  }

  @Override
  public KnowledgeCenterArticleListViewModel get() {
    // Both providers are resolved at call time, so the factory keeps no resolved dependency
    // between calls.
    return newInstance(repositoryProvider.get(), organizationHelperProvider.get());
  }

  public static KnowledgeCenterArticleListViewModel_Factory create(
      javax.inject.Provider<KnowledgeCenterRepository> repositoryProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider) {
    // Each javax.inject provider is wrapped separately, and the argument order must match the
    // constructor's repository-then-helper order.
    return new KnowledgeCenterArticleListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(organizationHelperProvider));
  }

  public static KnowledgeCenterArticleListViewModel_Factory create(
      Provider<KnowledgeCenterRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new KnowledgeCenterArticleListViewModel_Factory(repositoryProvider, organizationHelperProvider);
  }

  // Static entry point for callers that already hold both dependencies and need no providers.
  public static KnowledgeCenterArticleListViewModel newInstance(KnowledgeCenterRepository repository,
      OrganizationHelper organizationHelper) {
    return new KnowledgeCenterArticleListViewModel(repository, organizationHelper);
  }
}
