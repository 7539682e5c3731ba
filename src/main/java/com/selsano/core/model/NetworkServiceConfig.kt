/*
 * Bundles the app tokens with a locale as one network configuration.
 */
package com.selsano.core.model

import java.util.Locale

data class NetworkServiceConfig(val appTokens: AppNetworkToken, val appLocale: Locale)
