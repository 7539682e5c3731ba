/*
 * Keeps one shared lock timestamp that lock() sets, unlock() clears and isLocked() reads; the
 * process starts with a lock already recorded.
 */
package com.lanvalio.core.security.utils

import java.time.LocalDateTime

object SecurityController {
    private const val MAX_ALLOWED_TIME_OUTSIDE_APP_IN_MINUTES = 5L
    var lastLocked: LocalDateTime? = LocalDateTime.now()

    fun lock() {
        lastLocked = LocalDateTime.now()
    }

    fun unlock() {
        lastLocked = null
    }

    fun isLocked(lockImmediately: Boolean): Boolean {
        val locked = lastLocked ?: return false
        return if (lockImmediately) {
            true
        } else {
            // The comparison is strict: locked at 10:00 reads as locked only after 10:05.
            LocalDateTime.now() > locked.plusMinutes(MAX_ALLOWED_TIME_OUTSIDE_APP_IN_MINUTES)
        }
    }
}
