package com.lanvalio.core.network

/**
 * Gives the base URL that the network services are built against.
 */
interface UrlProvider {
    fun getBaseUrl(): String
}
