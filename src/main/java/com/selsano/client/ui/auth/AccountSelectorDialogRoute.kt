/*
 * Serializable singleton route that identifies the account type selector dialog destination.
 */
package com.selsano.client.ui.auth

import kotlinx.serialization.Serializable

@Serializable
data object AccountSelectorDialogRoute
