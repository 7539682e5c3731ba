/*
 * Builds KnowledgeCenterArticleAdapter instances by combining an injected OrganizationHelper with
 * runtime arguments from the caller. get pulls the helper from its provider on each call and hands
 * all three values to newInstance, which calls the constructor; create only wraps a provider.
 */
package com.lanvalio.features.knowledgecenter.ui.articles;

import com.selsano.core.model.caregiver.network.knowledgecenter.Article;
import com.selsano.core.model.dto.auth.AwsConfiguration;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KnowledgeCenterArticleAdapter_Factory {
  private final Provider<OrganizationHelper> organizationHelperProvider;

  public KnowledgeCenterArticleAdapter_Factory(
      Provider<OrganizationHelper> organizationHelperProvider) {
    this.organizationHelperProvider = organizationHelperProvider;
  }

  public KnowledgeCenterArticleAdapter get(AwsConfiguration awsConfiguration,
      Function1<? super Article, Unit> onClick) {
    // The provider is queried on every call, so whether adapters share one helper depends on how
    // that provider is scoped.
    return newInstance(organizationHelperProvider.get(), awsConfiguration, onClick);
  }

  public static KnowledgeCenterArticleAdapter_Factory create(
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new KnowledgeCenterArticleAdapter_Factory(organizationHelperProvider);
  }

  /**
   * Static, so code that already holds all three values can build the adapter without a factory
   * instance.
   */
  public static KnowledgeCenterArticleAdapter newInstance(OrganizationHelper organizationHelper,
      AwsConfiguration awsConfiguration, Function1<? super Article, Unit> onClick) {
    return new KnowledgeCenterArticleAdapter(organizationHelper, awsConfiguration, onClick);
  }
}
