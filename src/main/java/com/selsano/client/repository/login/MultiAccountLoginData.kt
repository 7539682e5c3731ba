/*
 * Holds the account configurations from one login and whether it used SSO.
 */
package com.selsano.client.repository.login

import com.selsano.core.model.dto.auth.ApplicationConfiguration

data class MultiAccountLoginData(
    val userAccounts: List<ApplicationConfiguration>,
    val ssoLogin: Boolean
)
