/*
 * Holds the two tokens used for network calls; either may be null.
 */
package com.selsano.core.model

data class AppNetworkToken(val jwtToken: String?, val authToken: String?)
