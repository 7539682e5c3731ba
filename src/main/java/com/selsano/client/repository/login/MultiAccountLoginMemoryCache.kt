/*
 * Keeps the latest multi-account login result in process memory. Each setUserAccounts call
 * replaces the previous data, and reads return null until data is set or after clearCache.
 */
package com.selsano.client.repository.login

import com.selsano.core.model.dto.auth.ApplicationConfiguration

object MultiAccountLoginMemoryCache {
    private var multiAccountLoginData: MultiAccountLoginData? = null

    fun setUserAccounts(
        userAccounts: List<ApplicationConfiguration>,
        ssoLogin: Boolean
    ) {
        multiAccountLoginData = MultiAccountLoginData(
            userAccounts = userAccounts,
            ssoLogin = ssoLogin
        )
    }

    fun getUserAccountsData(): MultiAccountLoginData? {
        return multiAccountLoginData
    }

    fun clearCache() {
        multiAccountLoginData = null
    }
}
