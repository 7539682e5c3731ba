package com.selsano.client.ui.auth

import kotlinx.serialization.Serializable

/**
 * Navigation Args class for SSO Dialog.
 */
@Serializable
data class SSODialogRoute(val url: String)
