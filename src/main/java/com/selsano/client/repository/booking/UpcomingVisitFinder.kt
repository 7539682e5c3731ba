/*
 * Looks up one booking relative to the current device time in a Realm passed in by the caller, for
 * four windows: in progress now, starting within three hours, ended within the last hour, and the
 * next upcoming one. Each method turns the local wall-clock time into a Date in the system zone,
 * keeps only bookings that are not checked out, and returns the first match or null. The class
 * holds no state beyond the class reference, so its methods can be called in any order.
 */
package com.selsano.client.repository.booking

import com.selsano.client.model.local.realm.RealmBooking
import io.realm.Realm
import io.realm.Sort
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

class UpcomingVisitFinder() {

private val realmBookingClass = RealmBooking::class.java

    /**
     * Get the booking that is currently ongoing
     */
    fun getBookingInProgress(database: Realm): RealmBooking? {
        // Both bounds are inclusive, so a booking whose start equals now already counts as in
        // progress; no sort is applied, so if several bookings overlap now the query does not pick
        // which one is returned.
        val beforeDateTime = Date.from(
            LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()
        )

        val currentBooking = database.where(realmBookingClass)
            .lessThanOrEqualTo(
                RealmBooking.BookingKeys.START_DATE.key,
                beforeDateTime
            )
            .greaterThanOrEqualTo(
                RealmBooking.BookingKeys.END_DATE.key,
                beforeDateTime
            )
            .equalTo(
                RealmBooking.BookingKeys.IS_CHECKED_OUT.key,
                false
            )
            .findFirst()

        return currentBooking
    }

    /**
     * Get the booking that starts in the next three hours
     */
    fun getBookingInNextThreeHours(database: Realm): RealmBooking? {
        val now = LocalDateTime.now()
        // Example: at 09:15 the window runs from 09:15 to 12:15 inclusive, and the ascending start
        // sort returns the earliest booking in it.
        val startDateTime = now.plusHours(3)

        val nowDate = Date.from(
            now.atZone(ZoneId.systemDefault()).toInstant()
        )
        val startDate = Date.from(
            startDateTime.atZone(ZoneId.systemDefault()).toInstant()
        )

        return database.where(realmBookingClass)
            .greaterThanOrEqualTo(
                RealmBooking.BookingKeys.START_DATE.key,
                nowDate
            )
            .lessThanOrEqualTo(
                RealmBooking.BookingKeys.START_DATE.key,
                startDate
            )
            .equalTo(
                RealmBooking.BookingKeys.IS_CHECKED_OUT.key,
                false
            )
            .sort(RealmBooking.BookingKeys.START_DATE.key)
            .findFirst()
    }

    /**
     * Get the booking that ended less than an hour ago
     */
    fun getBookingThatEndedInLastHour(database: Realm): RealmBooking? {
        // Truncating drops seconds, so at 14:37:45 the window is 13:37 to 14:37 inclusive, and a
        // booking that ended at 14:37:30 stays outside it until the next minute.
        val roundedToMinutes = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        val earliestEndTime = roundedToMinutes.minusHours(1)

        val latestPossibleEndTime = Date.from(
            roundedToMinutes.atZone(ZoneId.systemDefault()).toInstant()
        )
        val earliestPossibleEndTime = Date.from(
            earliestEndTime.atZone(ZoneId.systemDefault()).toInstant()
        )

        // Sorting end dates descending returns the booking that ended most recently within the
        // window.
        return database.where(realmBookingClass)
            // The booking has to have ended before the current time
            .greaterThanOrEqualTo(
                RealmBooking.BookingKeys.END_DATE.key,
                earliestPossibleEndTime
            )
            .lessThanOrEqualTo(
                RealmBooking.BookingKeys.END_DATE.key,
                latestPossibleEndTime
            )
            .equalTo(
                RealmBooking.BookingKeys.IS_CHECKED_OUT.key,
                false
            )
            .sort(RealmBooking.BookingKeys.END_DATE.key, Sort.DESCENDING)
            .findFirst()
    }

    /**
     * Get the booking that starts soonest in the future (i.e. from now)
     */
    fun getNextBookingInFuture(database: Realm): RealmBooking? {
        // There is no upper bound here, so any later booking that is not checked out qualifies,
        // while one already in progress is excluded because its start lies before now.
        val startDateTime = LocalDateTime.now()
        val startDate = Date.from(
            startDateTime.atZone(ZoneId.systemDefault()).toInstant()
        )

        return database.where(realmBookingClass)
            .greaterThanOrEqualTo(
                RealmBooking.BookingKeys.START_DATE.key,
                startDate
            )
            .equalTo(
                RealmBooking.BookingKeys.IS_CHECKED_OUT.key,
                false
            )
            .sort(RealmBooking.BookingKeys.START_DATE.key)
            .findFirst()
    }

}
