/*
 * Lists login API versions, each flagging multi-account support and two-factor authentication
 * support.
 */
package com.selsano.core.model.caregiver.consts.login

enum class LoginApiVersion(val multiAccount: Boolean, val supports2FA: Boolean) {
    V3(multiAccount = false, supports2FA = false),
    V4(multiAccount = false, supports2FA = true),
    V5(multiAccount = true, supports2FA = true)
}
