/*
 * Checks that NearestDateFinder returns the entry dated closest to today and prefers the earlier
 * entry on a tie. It returns null for an empty list.
 */
package com.selsano.family.model

import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class NearestDateFinderTest {

    /**
     * A minimal DateSortedUiDto that carries only its date.
     */
    private data class Dated(override val itemDate: LocalDate) : DateSortedUiDto

    @Test
    fun picksTheEntryClosestToTodayAndTheEarlierOneOnATie() = runBlocking {
        val today = LocalDate.now()
        val lastWeek = Dated(today.minusDays(7))
        val inTwoDays = Dated(today.plusDays(2))
        val twoDaysAgo = Dated(today.minusDays(2))

        // An entry seven days back loses to one two days ahead. With entries two days back and two
        // days ahead, the distances tie and the earlier entry wins.
        assertSame(inTwoDays, NearestDateFinder(listOf(lastWeek, inTwoDays)).getTodayOrNearestDateVisit())
        assertSame(twoDaysAgo, NearestDateFinder(listOf(twoDaysAgo, inTwoDays)).getTodayOrNearestDateVisit())
        assertNull(NearestDateFinder(emptyList()).getTodayOrNearestDateVisit())
    }
}
