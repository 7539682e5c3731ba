package com.selsano.core.model.consts.user

/**
 * Why a session ended. Passed to the auth screen as a Serializable intent extra.
 */
enum class LogoutReason {
    USER_INVOKED,
    INVALID_TOKEN,
    RESET_PASSWORD,
    RESET_PIN,
}
