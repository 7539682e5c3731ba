package com.selsano.core.model.consts.analytics

/**
 * Outcome of a server connection check.
 */
enum class ServerStatusCheckResult {
    GOOD,
    SERVER_ISSUE,
    NETWORK_ISSUE,
    DEVICE_ISSUE,
    UNKNOWN,
}
