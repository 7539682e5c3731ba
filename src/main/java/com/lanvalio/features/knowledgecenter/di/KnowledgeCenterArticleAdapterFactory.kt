/*
 * Dagger assisted-injection factory: callers supply the AWS configuration and click callback at
 * runtime, and Dagger injects the adapter's remaining dependency, OrganizationHelper.
 */
package com.lanvalio.features.knowledgecenter.di

import com.selsano.core.model.caregiver.network.knowledgecenter.Article
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.features.knowledgecenter.ui.articles.KnowledgeCenterArticleAdapter
import dagger.assisted.AssistedFactory

@AssistedFactory
interface KnowledgeCenterArticleAdapterFactory {
    fun create(
        awsConfiguration: AwsConfiguration?,
        clickHandler: (Article) -> Unit
    ): KnowledgeCenterArticleAdapter
}
