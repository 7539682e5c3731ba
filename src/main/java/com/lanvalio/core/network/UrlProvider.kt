package com.lanvalio.core.network

/**
 * Exposes the base URL as a read-only property.
 */
interface UrlProvider {
    val baseUrl: String
}
