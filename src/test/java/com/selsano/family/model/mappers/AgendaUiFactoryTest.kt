/*
 * Tests AgendaUiFactory under Robolectric with a no-op logger. The factory maps
 * FamilyVisitResponse lists to agenda rows, and one visit to a details list. The agenda tests
 * cover one header per day, dropping visits whose zone id is unknown, and showing a zone name only
 * for visits outside the device zone. One test binds two rows in turn to one AgendaViewHolder to
 * check that a reused row drops the earlier visit's check-in. The details test covers the event
 * label, the photo update and the task entry.
 */
package com.selsano.family.model.mappers

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.selsano.core.model.family.response.Action
import com.selsano.core.model.family.response.FamilyVisitResponse
import com.selsano.core.model.family.response.Person
import com.selsano.core.model.family.response.Task
import com.selsano.family.model.consts.ActionTypes
import com.selsano.family.model.local.data.agenda.AgendaDetailsUiDto
import com.selsano.family.model.local.data.agenda.AgendaUiDto
import com.selsano.family.ui.adapters.AgendaViewHolder
import com.lanvalio.features.family.databinding.ItemAgendaBinding
import com.lanvalio.features.family.R
import core.common.logger.AppLogger
import core.common.logger.LoggerProvider
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgendaUiFactoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The factory is built with a null appConfig for every mapping tested here.
     */
    private val factory = AgendaUiFactory(context, appConfig = null)

    @Before
    fun setUp() {
        // A visit with an unknown timezone is logged before it is dropped.
        LoggerProvider.setLogger(object : AppLogger {
            override fun e(vararg values: Any?) = Unit
            override fun w(vararg values: Any?) = Unit
            override fun i(vararg values: Any?) = Unit
            override fun d(vararg values: Any?) = Unit
            override fun v(vararg values: Any?) = Unit
        })
    }

    /**
     * Builds a two-hour personal care visit, in the device's zone unless told otherwise. The names
     * are lower-case so that the mapping's capitalization can be checked.
     */
    private fun visit(
        id: String,
        start: OffsetDateTime,
        timeZoneId: String = ZoneId.systemDefault().id,
        actions: List<Action>? = null,
        tasks: List<Task>? = null,
    ) = FamilyVisitResponse(
        id = id,
        category = null,
        bookingType = "Personal care",
        startDate = start,
        endDate = start.plusHours(2),
        timeZoneId = timeZoneId,
        address = null,
        client = Person(null, "ann", "lee", null, "c1"),
        caregiver = Person(null, "bob", "ray", null, "g1"),
        tasks = tasks,
        actions = actions,
    )

    @Test
    fun agendaHasOneHeaderPerDayAndDropsVisitsWithAnUnknownTimezone() = runBlocking {
        // Visits at 10:00 and 13:00 today and 10:00 tomorrow give two headers, today and tomorrow,
        // with only the first marked as today. Visit "d" has a zone id that is not a real zone,
        // and it is dropped rather than failing the mapping.
        val today = OffsetDateTime.now().withHour(10)
        val agenda = factory.mapToAgenda(
            listOf(
                visit("a", today),
                visit("b", today.plusHours(3)),
                visit("c", today.plusDays(1)),
                visit("d", today, timeZoneId = "Not/AZone"),
            )
        )

        val headers = agenda.filterIsInstance<AgendaUiDto.HeaderView>()
        assertEquals(listOf(R.string.date_today, R.string.date_tomorrow), headers.map { it.headerLabelDto.labelRes })
        assertEquals(listOf(true, false), headers.map { it.headerLabelDto.isToday })
        val views = agenda.filterIsInstance<AgendaUiDto.AgendaView>()
        // Rows keep their input order, and only the visits with a valid zone remain.
        assertEquals(listOf("a", "b", "c"), views.map { it.bookingId })
        // The caregiver's first name "bob" comes back as "Bob".
        assertEquals("Bob", views.first().caregiver?.firstName)
        // The visits are in the device's zone, so no timezone footer is shown.
        assertNull(views.first().formattedTimezone)
    }

    @Test
    fun visitInAnotherZoneGetsTheZoneName() = runBlocking {
        // Picks a zone that differs from the device zone wherever the test runs, falling back to
        // Paris when the device is already in Tokyo.
        val otherZone = if (ZoneId.systemDefault().id == "Asia/Tokyo") "Europe/Paris" else "Asia/Tokyo"
        val agenda = factory.mapToAgenda(listOf(visit("a", OffsetDateTime.now(ZoneOffset.UTC), otherZone)))

        // Only the presence of the zone text is checked, not its wording.
        assertNotNull(agenda.filterIsInstance<AgendaUiDto.AgendaView>().single().formattedTimezone)
    }

    @Test
    fun recycledRowDropsThePreviousVisitsActions() = runBlocking {
        val now = OffsetDateTime.now()
        val checkIn = Action(null, ActionTypes.CHECK_IN.name, null)
        // The first visit has a check-in action and a caregiver. The second has neither, so after
        // it is bound to the same holder the check-in view must be hidden.
        val (withCheckIn, noCaregiver) = factory.mapToAgenda(
            listOf(visit("a", now, actions = listOf(checkIn)), visit("b", now.plusHours(1)).copy(caregiver = null))
        ).filterIsInstance<AgendaUiDto.AgendaView>()
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // The row layout holds Material widgets, so it is inflated through the themed context.
        val row = ItemAgendaBinding.inflate(LayoutInflater.from(themed))
        val holder = AgendaViewHolder(row.root, awsConfig = null)
        holder.bindView(withCheckIn)
        holder.bindView(noCaregiver)
        assertFalse(row.actionCheckIn.root.isVisible)
    }

    @Test
    fun detailsListTheVisitTimeThePhotoUpdateAndTheTasks() = runBlocking {
        // The photo action's payload holds a note and a null url. The note becomes the update's
        // description, and the update still gets a non-empty label.
        val photo = Action(null, ActionTypes.PHOTO_UPDATE.name, mapOf("note" to "At the park", "url" to null))
        val task = Task(header = "Lunch", id = "t1", report = null, type = "TASK", isCompleted = true)
        val details = factory.mapToAgendaDetails(
            visit("a", OffsetDateTime.now(), actions = listOf(photo), tasks = listOf(task))
        )

        // The first details entry is the visit time, labelled with the today string because the
        // visit starts now.
        val event = details.first() as AgendaDetailsUiDto.Event
        assertEquals(context.getString(R.string.date_today), event.label)
        val photoUpdate = details.filterIsInstance<AgendaDetailsUiDto.PhotoUpdate>().single()
        assertEquals("At the park", photoUpdate.description)
        assertTrue(photoUpdate.label.isNotEmpty())
        // The task comes last and keeps its header as the label and its completed flag, with no
        // description.
        assertEquals(
            AgendaDetailsUiDto.Task(label = "Lunch", isCompleted = true, description = null),
            details.last()
        )
    }
}
