package com.selsano.client.ui.auth

import kotlinx.serialization.Serializable

/**
 * Navigation Args class for Organization screen.
 */
@Serializable
data class OrganizationScreenRoute(val autofillOrganization: Boolean)
