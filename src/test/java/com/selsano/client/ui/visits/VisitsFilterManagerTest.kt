/*
 * Runs shouldShowThisVisit on visits built from Filters flags. The selected filters are TEMP,
 * RECOMMENDED and DISTANCE, and the distance limit is reset to its metric default.
 */
package com.selsano.client.ui.visits

import com.selsano.client.model.consts.UnitSystem
import com.selsano.client.model.consts.visits.OpenVisitsFilter
import com.selsano.client.model.network.responses.visits.Filters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The open-visits filter: selected main filters allow their kind; the others each narrow the list. */
class VisitsFilterManagerTest {

    /**
     * Builds a Filters positionally, with only the named flags varied from fixed defaults. Any
     * change to the order of the Filters constructor parameters must be mirrored in this call.
     */
    private fun visit(onGoing: Boolean = false, temp: Boolean = false, recommended: Boolean = true, distance: Double? = null) =
        Filters(distance, true, false, onGoing, recommended, false, temp, false, false)

    @Test
    fun filtersNarrowTheOpenVisits() = runBlocking {
        val manager = VisitsFilterManager()
        manager.add(OpenVisitsFilter.TEMP, OpenVisitsFilter.RECOMMENDED, OpenVisitsFilter.DISTANCE)
        OpenVisitsFilter.DISTANCE.setToUnitSystemDefault(UnitSystem.METRIC)

        // Only the first visit, temporary and 5.0 away, is shown. Each of the three hidden visits
        // differs from the default visit in one flag or in its distance.
        assertTrue(manager.shouldShowThisVisit(visit(temp = true, distance = 5.0), UnitSystem.METRIC))
        assertFalse(manager.shouldShowThisVisit(visit(onGoing = true), UnitSystem.METRIC))
        assertFalse(manager.shouldShowThisVisit(visit(recommended = false), UnitSystem.METRIC))
        assertFalse(manager.shouldShowThisVisit(visit(distance = 20.0), UnitSystem.METRIC))
    }
}
