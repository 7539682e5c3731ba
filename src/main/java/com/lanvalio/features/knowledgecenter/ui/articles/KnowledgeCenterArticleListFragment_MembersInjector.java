/*
 * Fills the two injectable fields of KnowledgeCenterArticleListFragment, the adapter factory and
 * the user config repository, by assigning them directly. injectMembers reads each provider once
 * per call and delegates to the static setters, which can also be called on their own with ready
 * values. The fields stay unset until injectMembers runs, and they cannot be private, or the
 * assignments from this class would not compile.
 */
package com.lanvalio.features.knowledgecenter.ui.articles;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.features.knowledgecenter.di.KnowledgeCenterArticleAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeCenterArticleListFragment_MembersInjector implements MembersInjector<KnowledgeCenterArticleListFragment> {
  private final Provider<KnowledgeCenterArticleAdapterFactory> adapterFactoryProvider;

  private final Provider<AppUserConfigRepository> userConfigRepositoryProvider;

  public KnowledgeCenterArticleListFragment_MembersInjector(
      Provider<KnowledgeCenterArticleAdapterFactory> adapterFactoryProvider,
      Provider<AppUserConfigRepository> userConfigRepositoryProvider) {
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  public static MembersInjector<KnowledgeCenterArticleListFragment> create(
      Provider<KnowledgeCenterArticleAdapterFactory> adapterFactoryProvider,
      Provider<AppUserConfigRepository> userConfigRepositoryProvider) {
    return new KnowledgeCenterArticleListFragment_MembersInjector(adapterFactoryProvider, userConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(KnowledgeCenterArticleListFragment instance) {
    // The adapter factory is set before the repository, and each provider is read once per
    // injection, so a repeated injectMembers call may assign different objects when the providers
    // are unscoped.
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectUserConfigRepository(instance, userConfigRepositoryProvider.get());
  }

  /**
   * Overwrites any value already in the field, and performs no null check.
   */
  public static void injectAdapterFactory(KnowledgeCenterArticleListFragment instance,
      KnowledgeCenterArticleAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectUserConfigRepository(KnowledgeCenterArticleListFragment instance,
      AppUserConfigRepository userConfigRepository) {
    instance.userConfigRepository = userConfigRepository;
  }
}
