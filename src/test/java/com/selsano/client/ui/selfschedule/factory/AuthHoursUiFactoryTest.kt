/*
 * Feeds three AuthHoursConstraint values to processConstraints and checks each resulting card by
 * its position, so cards come out in input order.
 */
package com.selsano.client.ui.selfschedule.factory

import com.selsano.client.R
import com.selsano.core.model.caregiver.network.selfschedule.AuthHoursConstraint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A violated constraint becomes an error card with the violated amount; the others show what is left. */
class AuthHoursUiFactoryTest {

    @Test
    fun violatedConstraintsBecomeErrorCards() {
        // The first constraint fills only the first slot and gets a normal card. The second fills
        // only the second slot and gets an error card. The third also fills only the second slot,
        // has no unit and reads "today", and it gets the day error text instead of the amount one.
        val cards = AuthHoursUiFactory().processConstraints(
            listOf(
                AuthHoursConstraint("5", null, "hours", "this week"),
                AuthHoursConstraint(null, "2", "hours", "this month"),
                AuthHoursConstraint(null, "1", null, "today"),
            )
        )

        assertFalse(cards[0].hasViolation)
        // The amount and the unit are joined with a space, so "5" and "hours" become "5 hours".
        assertEquals("5 hours", cards[0].authText)
        assertEquals("this week", cards[0].bottomText)
        assertTrue(cards[1].hasViolation)
        assertEquals("2 hours", cards[1].errorTextParam)
        assertEquals(R.string.self_schedule_auth_card_error_amount, cards[1].errorTextResId)
        assertEquals(R.string.self_schedule_auth_card_error_day, cards[2].errorTextResId)
    }
}
