/*
 * Contract to log out with a reason, clear cache, and check password-reset need.
 */
package com.lanvalio.core.data.repository

import com.selsano.core.model.consts.user.LogoutReason

interface UserSession {
    fun logout(logoutReason: LogoutReason)

    fun clearInMemoryCache()

    fun isPasswordResetRequired(): Boolean
}
