package com.selsano.core.model.consts.booking

/**
 * ONLINE when the check-in or check-out reached the server, OFFLINE when it was stored to sync
 * later.
 */
enum class CheckInOutStatus {
    ONLINE,
    OFFLINE,
}
