/*
 * Exercises several DAOs of OfficeAppDatabase against an in-memory Room database. JUnit builds a
 * new test instance per method, so each test gets an empty database, which is closed afterward.
 * allowMainThreadQueries lets the DAO calls run synchronously on the test thread. The tests cover
 * recent-client trimming by timestamp, attribute lookup by type and text, round-tripping a visit
 * with nested objects, and reading an absent row as null.
 */
package com.lanvalio.core.database.room

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.centralschedule.CentralScheduleVisitEntity
import com.lanvalio.core.database.room.models.office.centralschedule.ScheduleUserEntity
import com.selsano.core.model.office.entity.Attribute
import com.selsano.core.model.office.entity.ClientEntity
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfficeAppDatabaseDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(),
        OfficeAppDatabase::class.java,
    ).allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    /**
     * Only the id and timestamp vary. The id also feeds the client number, so two clients with the
     * same id and timestamp are equal.
     */
    private fun client(id: String, timestamp: Long) = ClientEntity(
        profileId = id, firstName = "Ann", lastName = null, age = 80, birthday = LocalDate.of(1945, 3, 2),
        gender = null, status = "ACTIVE", number = "C-$id", avatarUrl = null, geoId = "g1", geoName = null,
        timezone = "America/New_York", enterprisePartner = null, phoneNumber = null, timestamp = timestamp,
    )

    @Test
    fun recentClientsKeepTheNewestAndReadBackWhole() {
        val dao = db.clientDao()
        dao.insertAll(client("a", 1), client("b", 3), client("c", 2))
        // Re-inserting "a" replaces the earlier row, as the whole-object findById below shows, and
        // raises its timestamp from 1 to 4.
        dao.insertAll(client("a", 4))

        // Keeps the two newest by timestamp: a=4 and b=3 stay, c=2 is removed.
        dao.deleteAllButLast(2)

        assertEquals(setOf("a", "b"), dao.getAll().map { it.profileId }.toSet())
        assertEquals(client("a", 4), dao.findById("a"))
        // Clients are stored apart from leads, so the same id is not found through leadDao.
        assertNull(db.leadDao().findById("a"))
    }

    @Test
    fun attributesAreFilteredByTypeAndSearchedByText() {
        val dao = db.attributesDao()
        // Id "1" appears under both DIET and TASK, so rows are told apart by type as well as id.
        dao.insertOrUpdate(listOf(
            Attribute("1", "Orange juice", "DIET", null, null, null),
            Attribute("1", "Range of motion", "TASK", true, "icon", "#fff"),
            Attribute("2", "Water", "DIET", false, null, null),
        ))

        // The search ignores case: "RANGE" matches "Orange juice". "Range of motion" also contains
        // it but is excluded because it is a TASK, not a DIET.
        assertEquals(listOf("Orange juice"), dao.search("RANGE", "DIET").map { it.text })
        assertEquals(true, dao.findAttribute("TASK", "1")?.isDeleteVisit)
        assertEquals(2, dao.getAttributes("DIET").size)
    }

    @Test
    fun centralScheduleVisitRoundTripsThroughItsJsonColumns() {
        // One time value fills every time field, so any mix-up between columns still reads back
        // equal.
        val time = EVVDateTimeEntity(OffsetDateTime.of(2024, 5, 1, 9, 0, 0, 0, ZoneOffset.UTC))
        val visit = CentralScheduleVisitEntity(
            visitId = "v1", client = ScheduleUserEntity("c1", "Ann", "Lee", null), caregiver = null,
            status = "FILLED", utcStartingHour = time, city = "Austin", timezoneId = "America/Chicago",
            timezoneDisplayString = null, utcScheduledStartTime = time, utcScheduledEndTime = time,
            utcApprovedStartTime = null, utcApprovedEndTime = null, checkInStatus = "LATE",
            checkOutStatus = null, scheduledDuration = 3600, approvedDuration = null, appliedCount = 2,
        )
        val dao = db.centralScheduleDao()
        dao.insertCentralSchedule(listOf(visit))

        // Data-class equality holds only if the nested ScheduleUserEntity and EVVDateTimeEntity
        // come back field for field.
        assertEquals(visit, dao.getCentralScheduleVisitById("v1"))
        dao.deleteCentralSchedule()
        assertEquals(emptyList<CentralScheduleVisitEntity>(), dao.getCentralScheduleVisits())
    }

    @Test
    fun caregiverSuggestionNotStoredReadsAsNull() {
        assertNull(db.caregiverSuggestionsDao().getCaregiver("cg-1001"))
    }
}
