/*
 * Fills a named Realm with five bookings timed relative to now, then checks which booking each of
 * UpcomingVisitFinder's two queries returns. The Realm is opened and filled before each test, then
 * closed and deleted after it, so no rows carry over between tests.
 */
package com.selsano.client.repository.booking

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.selsano.client.model.local.realm.RealmBooking
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The visit to show next, found by Realm queries on the stored bookings (Realm stand-in). */
@RunWith(RobolectricTestRunner::class)
class UpcomingVisitFinderTest {

    private lateinit var configuration: RealmConfiguration
    private lateinit var realm: Realm

    /**
     * Converts fractional hours to milliseconds from now: 2.5 hours gives 9,000,000 ms, and
     * negative hours give past times.
     */
    private fun hoursFromNow(hours: Double) = Date(System.currentTimeMillis() + (hours * 3_600_000).toLong())

    @Before
    fun openRealm() {
        Realm.init(ApplicationProvider.getApplicationContext<Context>())
        configuration = RealmConfiguration.Builder().name("upcoming-visits").build()
        realm = Realm.getInstance(configuration)
        realm.executeTransaction {
            it.insertOrUpdate(
                listOf(
                    RealmBooking("later", startDate = hoursFromNow(2.5), endDate = hoursFromNow(4.0), isCheckedOut = false),
                    RealmBooking("sooner", startDate = hoursFromNow(1.0), endDate = hoursFromNow(2.0), isCheckedOut = false),
                    RealmBooking("done", startDate = hoursFromNow(0.5), endDate = hoursFromNow(1.0), isCheckedOut = true),
                    RealmBooking("ended", startDate = hoursFromNow(-2.0), endDate = hoursFromNow(-0.5), isCheckedOut = false),
                    RealmBooking("ended-earlier", startDate = hoursFromNow(-3.0), endDate = hoursFromNow(-0.9), isCheckedOut = false),
                )
            )
        }
    }

    @After
    fun deleteRealm() {
        realm.close()
        // Close comes first, because Realm.deleteRealm refuses to delete a file that still has an
        // open instance.
        Realm.deleteRealm(configuration)
    }

    @Test
    fun findsTheEarliestVisitOfTheNextThreeHoursAndTheLatestThatJustEnded() {
        val finder = UpcomingVisitFinder()

        // "done" starts earliest but is checked out, and "later" starts after "sooner", so
        // "sooner" is the expected result.
        assertEquals("sooner", finder.getBookingInNextThreeHours(realm)?._id)
        // "ended" finished 0.5 hours ago, later than "ended-earlier" at 0.9 hours, so the most
        // recent end wins.
        assertEquals("ended", finder.getBookingThatEndedInLastHour(realm)?._id)
    }
}
