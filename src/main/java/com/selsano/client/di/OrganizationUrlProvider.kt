/*
 * Resolves the API base URL from the stored organization preferences on every call. It falls back
 * to a fixed preproduction URL when there are no preferences or no URL in them.
 */
package com.selsano.client.di

import com.lanvalio.core.network.UrlProvider
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences

class OrganizationUrlProvider(
    private val organizationPreferences: OrganizationPreferences
) : UrlProvider {

    override fun getBaseUrl() =
        organizationPreferences.getPreferences()?.url ?: "https://preprodapp.example/"
}
