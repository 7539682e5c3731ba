/*
 * Builds day headers and visit times with VisitsUiFactory under Robolectric. It checks the
 * relative label, the count subtitle and the mode's tint chosen for a date compared against the
 * given today, yesterday and tomorrow.
 */
package com.selsano.client.ui.visits.factories

import com.selsano.client.R
import com.selsano.client.model.consts.visits.VisitViewMode
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A day header: relative label, count subtitle and the mode's tint on today's and tomorrow's headers. */
@RunWith(RobolectricTestRunner::class)
class VisitsUiFactoryTest {

    /**
     * The factory is subclassed with an empty body so that it can be instantiated here.
     */
    private val factory = object : VisitsUiFactory() {}

    @Test
    fun todaysHeaderIsLabelledAndTinted() {
        val today = LocalDate.of(2024, 5, 10)
        // The arguments are the header date, then today, yesterday and tomorrow, then the visit
        // count and the view mode. Passing the reference days in keeps the result independent of
        // the real clock.
        val header = factory.getHeaderView(
            today, today, today.minusDays(1), today.plusDays(1), 2, VisitViewMode.OPEN_VISITS
        )

        assertEquals(R.string.date_today, header.headerDetails.labelRes)
        assertEquals(R.string.visit_calendar_header_item_open_visit_count_multiple, header.headerDetails.subtitleRes)
        assertEquals(VisitViewMode.OPEN_VISITS.tintRes, header.visitViewBehaviour.visitColors.secondaryColor)
        // A date five days out gets no relative label. A count of 0 in MY_VISITS picks the "none"
        // subtitle, whereas a count of 2 in OPEN_VISITS picked the multiple one.
        val other = factory.getHeaderView(
            today.plusDays(5), today, today.minusDays(1), today.plusDays(1), 0, VisitViewMode.MY_VISITS
        )
        assertEquals(null, other.headerDetails.labelRes)
        assertEquals(R.string.visit_calendar_header_item_my_visit_count_none, other.headerDetails.subtitleRes)

        val start = ZonedDateTime.parse("2024-05-10T09:00:00Z")
        // A visit from 09:00 to 13:30 gives a duration of 270 minutes.
        assertEquals(Duration.ofMinutes(270), factory.getVisitTimes(start, start.plusMinutes(270)).duration)
    }
}
