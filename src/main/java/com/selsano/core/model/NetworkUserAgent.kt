/*
 * Wraps the user-agent string as a typed value for networking.
 */
package com.selsano.core.model

data class NetworkUserAgent(val userAgent: String)
