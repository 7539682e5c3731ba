/*
 * Checks SecurityController's lock rule, which reads the shared state kept on the object. After
 * lock(), an immediate check reports locked, while a non-immediate check reports locked only once
 * lastLocked is old enough. Each test sets the state it needs first, because the object keeps its
 * state between tests.
 */
package com.lanvalio.core.security.utils

import java.time.LocalDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SecurityControllerTest {

    @Test
    fun lockImmediatelyLocksAtOnceButOtherwiseOnlyAfterFiveMinutesAway() {
        SecurityController.lock()
        assertTrue(SecurityController.isLocked(lockImmediately = true))
        assertFalse(SecurityController.isLocked(lockImmediately = false))

        // Four minutes ago still counts as unlocked and six minutes ago counts as locked, so the
        // cutoff lies between them.
        SecurityController.lastLocked = LocalDateTime.now().minusMinutes(4)
        assertFalse(SecurityController.isLocked(lockImmediately = false))

        SecurityController.lastLocked = LocalDateTime.now().minusMinutes(6)
        assertTrue(SecurityController.isLocked(lockImmediately = false))
    }

    @Test
    fun unlockedStaysUnlockedEvenWhenLockingImmediately() {
        SecurityController.unlock()
        assertFalse(SecurityController.isLocked(lockImmediately = true))
    }
}
