/*
 * Serializable singleton route for the routing screen, carrying no arguments.
 */
package com.selsano.client.ui.auth

import kotlinx.serialization.Serializable

@Serializable
data object RoutingScreenRoute
