/*
 * Dagger module that supplies network configuration. It provides a UrlProvider backed by the
 * organization preferences, which is unscoped, so each injection builds a new one. It also
 * provides a singleton user agent that identifies the app and the device.
 */
package com.selsano.client.di

import android.os.Build
import com.selsano.core.model.NetworkUserAgent
import com.lanvalio.core.network.UrlProvider
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import core.common.OldUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object NetworkServiceComponentsProvider {

    @Provides
    fun provideUrlProvider(organizationPreferences: OrganizationPreferences): UrlProvider {
        return OrganizationUrlProvider(organizationPreferences)
    }

    @Singleton
    @Provides
    fun provideNetworkUserAgent(): NetworkUserAgent {

        // The OS release, SDK level and model are read only once, because the provider is a
        // singleton, so the string stays the same for the whole process.
        val rawUserAgent =
            "CareClient/3.34.0 (com.selsano.client.mpluscare; build:121; Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}); ${Build.MODEL})"

        // A null result from toHumanReadableAscii throws here, the first time the user agent is
        // injected.
        val userAgent =
            OldUtils.toHumanReadableAscii(rawUserAgent)!!

        return NetworkUserAgent(userAgent)
    }
}
