/*
 * Implements the assisted-injection factory interface for the article adapter by forwarding each
 * create call to a delegate factory. The delegate supplies the injected dependency, while callers
 * pass the AWS configuration and the click callback. Both static create methods wrap a single
 * instance in an InstanceFactory, so every lookup on the returned provider yields that same
 * factory object.
 */
package com.lanvalio.features.knowledgecenter.di;

import com.selsano.core.model.caregiver.network.knowledgecenter.Article;
import com.selsano.core.model.dto.auth.AwsConfiguration;
import com.lanvalio.features.knowledgecenter.ui.articles.KnowledgeCenterArticleAdapter;
import com.lanvalio.features.knowledgecenter.ui.articles.KnowledgeCenterArticleAdapter_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KnowledgeCenterArticleAdapterFactory_Impl implements KnowledgeCenterArticleAdapterFactory {
  /**
   * Sole collaborator; it holds the OrganizationHelper provider that the adapter needs alongside
   * the caller's arguments.
   */
  private final KnowledgeCenterArticleAdapter_Factory delegateFactory;

  KnowledgeCenterArticleAdapterFactory_Impl(KnowledgeCenterArticleAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public KnowledgeCenterArticleAdapter create(AwsConfiguration awsConfiguration,
      Function1<? super Article, Unit> onClick) {
    // Arguments pass through unchanged, and the delegate builds a new adapter on each call.
    return delegateFactory.get(awsConfiguration, onClick);
  }

  public static Provider<KnowledgeCenterArticleAdapterFactory> create(
      KnowledgeCenterArticleAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new KnowledgeCenterArticleAdapterFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as the overload above, but typed to Dagger's internal Provider
   * interface.
   */
  public static dagger.internal.Provider<KnowledgeCenterArticleAdapterFactory> createFactoryProvider(
      KnowledgeCenterArticleAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new KnowledgeCenterArticleAdapterFactory_Impl(delegateFactory));
  }
}
