/*
 * Keeps a local Realm copy of bookings and turns check-in and check-out actions into stored
 * records plus background sync jobs. Each booking is saved as a RealmBooking that holds the whole
 * Booking as Moshi JSON, next to a few query columns (start and end date, checked-out flag, client
 * ID, signature flags). Those columns are recomputed from the Booking on every save, so a change
 * only becomes visible to the queries once the booking is saved again. checkIn and checkOut read
 * the booking, update it on the first fully validated action and copy the change across a
 * back-to-back set. They then store a RealmCheckInOutData record whose ObjectId is passed to a
 * CheckInOutWorker through WorkManager. Reads come in callback, suspend and blocking forms, and
 * all of them go through DatabaseService.
 */
package com.selsano.client.repository.booking

import androidx.annotation.VisibleForTesting
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.selsano.client.ext.determineBookingState
import com.selsano.client.ext.getShiftTypeForBooking
import com.selsano.client.model.dto.booking.BookingState
import com.selsano.client.model.local.realm.RealmBooking
import com.selsano.client.model.local.realm.RealmCheckInOutData
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.model.work.CheckInOutWorker
import com.selsano.client.realm.DatabaseService
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.caregiver.consts.visit.ShiftType
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.booking.CheckIn
import com.selsano.core.model.caregiver.network.booking.CheckOut
import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.selsano.core.model.json.getMoshi
import com.squareup.moshi.JsonDataException
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.USDateTimeFormatter
import io.realm.Realm
import io.realm.RealmResults
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.bson.types.ObjectId

/**
 * Implements BookingRepository against the local database only; workManager is used solely to
 * schedule the sync of check-in/out records created here.
 */
class OfflineBookingRepository @Inject constructor(
        private val databaseService: DatabaseService,
        private val workManager: WorkManager
) : BookingRepository {

    /**
     * Class handles passed to realm.where for every booking query in this repository.
     */
    private val realmBookingClass: Class<RealmBooking> = RealmBooking::class.java
    /**
     * Class handle for the pending check-in/out records that the sync worker consumes by ID.
     */
    private val realmCheckInOutDataClass: Class<RealmCheckInOutData> =
            RealmCheckInOutData::class.java

    /**
     * Pattern used to build the `t` string of CheckIn and CheckOut on the first successful
     * check-in or check-out; the quoted letters are literal text in the usual pattern syntax.
     */
    private val checkInOutDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Suspend form of the single-booking save; returns the database error, or null when the save
     * succeeded.
     */
    suspend fun insertOrUpdateSingleBookingAwait(booking: Booking): LocalVivError? {
        val convertedBooking = convertBookingToRealmBooking(booking)

        return databaseService.saveObjectsAwait(arrayListOf(convertedBooking))
    }

    /**
     * Suspend form of the list save; each Booking is converted to JSON first, so one
     * unserialisable booking fails the whole call before anything is written.
     */
    suspend fun insertOrUpdateSingleBookingListAwait(booking: List<Booking>): LocalVivError? {
        val convertedBookings = convertBookingListToRealmBookingList(booking)

        return databaseService.saveObjectsAwait(convertedBookings)
    }

    /**  This will overwrite any existing Booking with the same _id.
     *  If a user's local Booking store is not empty, `replaceLocalBookingStoreAwait`
     *  should be used instead. This is for single bookings. Use `insertOrUpdateBookingList`
     *  for updating more than one booking at a time.
     */
    fun insertOrUpdateSingleBooking(
            booking: Booking,
            callback: (localError: LocalVivError?) -> Unit
    ) {
        // Conversion also recomputes the query columns, which is how changes made in memory
        // (check-in, signatures, task counts) reach the filters used elsewhere.
        val convertedBooking = convertBookingToRealmBooking(booking)

        databaseService.saveObject(convertedBooking) { error ->
            callback(error)
        }
    }

    /**  This will overwrite any existing Booking with the same _id.
     *  If a user's local Booking store is not empty, `replaceLocalBookingStoreAwait`
     *  should be used instead.
     */
    fun insertOrUpdateBookingList(
            bookings: List<Booking>,
            callback: (error: LocalVivError?) -> Unit
    ) {
        val convertedBookings = convertBookingListToRealmBookingList(bookings)

        databaseService.saveObjects(convertedBookings) { error ->
            callback(error)
        }
    }

    /**  This will overwrite any existing Booking with the same _id.
     *  If a user's local Booking store is not empty, `replaceLocalBookingStoreAwait`
     *  should be used instead.
     */
    fun insertOrUpdateBookingListBlocking(bookings: List<Booking>): LocalVivError? {
        // Runs on the calling thread, so it must not be called from the main thread if
        // DatabaseService blocks there.
        val convertedBookings = convertBookingListToRealmBookingList(bookings)

        return databaseService.saveObjectsBlocking(convertedBookings)
    }

    /**  This will overwrite any existing Booking that has a matching _id.
     *  It will delete any bookings that are already stored but not in the
     *  incoming list.
     */
    suspend fun replaceLocalBookingStoreAwait(bookings: List<Booking>) {
        // Deletes every stored booking first; the incoming list then re-creates the ones that
        // remain, which is how stale bookings disappear.
        val deleteError =
                databaseService.deleteObjectsAwait { realm ->
                    realm.where(realmBookingClass).findAll()
                }

        // If we failed to delete some of the old bookings,
        // we should still store all of the incoming ones.
        deleteError?.let {
            Log.e(
                    TAG,
                    "Failed to delete old bookings while updating booking store: ${deleteError.logMessage}"
            )
        }

        // Neither error is returned: the caller gets no signal of failure beyond the log.
        val convertedBookings = convertBookingListToRealmBookingList(bookings)

        databaseService.saveObjectsAwait(convertedBookings)?.let { saveError ->
            Log.e(
                    TAG,
                    "Failed to save incoming bookings while updating booking store: ${saveError.logMessage}"
            )
        }
    }

    /**
     * Reads the booking, adds submittedTasksCount and saves it again; the read and the save are
     * separate steps, so two increments that overlap can both start from the same count.
     */
    fun incrementCompletedTaskCountForBooking(bid: String, submittedTasksCount: Int = 1) {
        getSingleBooking(bid) { localBooking, error ->
            if (error != null) {
                // A failed lookup only logs; when the booking is simply missing, the error is null
                // and localBooking is null, so nothing happens and nothing is logged.
                Log.e(
                        TAG,
                        "Failed to find booking to increment task count: ${error.message}"
                )
                return@getSingleBooking
            }

            localBooking?.let {
                // Example: completed 3, total 5, submitting 2 gives 5, which is saved; submitting
                // 3 gives 6, which exceeds 5, so the count stays 3 and nothing is logged.
                val updatedTaskCount = it.completedBookingTasks + submittedTasksCount

                // Don't set the completedBookingTasks count if it would exceed the total explicitly
                if (updatedTaskCount <= it.totalBookingTasks) {
                    it.completedBookingTasks = updatedTaskCount

                    insertOrUpdateSingleBooking(it) { error ->
                        if (error != null) {
                            Log.e(
                                    TAG,
                                    "Error storing booking after incrementing completed task count: ${error.logMessage}"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback-based lookup by ID that most of the write paths below build on.
     */
    override fun getSingleBooking(bid: String, callback: (booking: Booking?, error: Throwable?) -> Unit) {
        return databaseService.performQueryForSingleResult(
                query = { realm ->
                    realm.where(realmBookingClass)
                            .equalTo(RealmBooking.BookingKeys.ID.key, bid)
                            .findFirst()
                },
                converter = ::convertRealmBookingToBooking,
                callback = { data, error ->
                    if (error != null || data == null) {
                        // A missing row or a row whose JSON can't be parsed both end up here with
                        // a null booking; the error is null unless the query itself failed, so
                        // callers must handle (null, null).
                        callback(null, error)
                    } else {
                        callback(data, null)
                    }
                }
        )
    }

    /** Looks for local Bookings with ID matching the list of IDs stored in a given Booking's
     *  `continuous.bookingIds`. Excludes the booking passed in.
     */
    fun getOtherBookingsInBackToBackSet(booking: Booking): List<Booking> {
        // A booking without `continuous` gives an empty list, and so does a set that lists only
        // this booking's own ID.
        val otherSetBookingIds = booking.continuous?.bookingIds
                ?.filter { bookingId ->
                    bookingId != booking.id
                }
                .orEmpty()

        if (otherSetBookingIds.isEmpty()) {
            return listOf()
        }

        // Blocking query on the caller's thread; rows with unparsable JSON are dropped by the
        // converter rather than reported.
        val result =
                databaseService.performQueryBlocking(
                        query = { realm ->
                            realm.where(realmBookingClass)
                                    .`in`(
                                            RealmBooking.BookingKeys.ID.key,
                                            otherSetBookingIds.toTypedArray()
                                    )
                                    .findAll()
                        },
                        converter = ::convertRealmResultsToBookingList
                )

        if (result.error != null) {
            // A query error and an empty result both return an empty list, so the caller can't
            // tell them apart; only the log level differs.
            Log.e(
                    TAG,
                    "Error retrieving bookings in booking set of ${booking.id} " +
                            "from local DB: ${result.error.logMessage}"
            )
            return listOf()
        }

        return result.data?.takeIf { it.isNotEmpty() } ?: run {
            Log.w(
                    TAG,
                    "Attempted to retrieve bookings in booking set of ${booking.id} but none were found"
            )
            listOf()
        }
    }

    /**
     * A new finder is made on each call, so no state from an earlier search carries over.
     */
    override suspend fun getCurrentBooking(): Booking? {
        val upcomingVisitFinder = UpcomingVisitFinder()

        return databaseService.performQueryForSingleResultAwait(
                query = { realm -> currentBookingQuery(realm, upcomingVisitFinder) },
                converter = ::convertRealmBookingToBooking
        ).let { (data, error) ->
            if (error != null) {
                // On error the log is written and whatever data came back, possibly null, is still
                // returned.
                Log.e(TAG, "Failed to fetch current booking: ${error.logMessage}")
            }

            data
        }
    }

    /** The priority is as follows:
     *  1. A booking in progress (not checked out)
     *  2. Booking that starts in next 3 hours
     *  3. A booking that ended in the past hour
     *  4. Next booking
     *  5. No booking
     */
    private fun currentBookingQuery(realm: Realm, upcomingVisitFinder: UpcomingVisitFinder): RealmBooking? {
        // Each step returns as soon as it finds a booking, so a later rule is only tried when
        // every earlier one found nothing.
        upcomingVisitFinder.getBookingInProgress(realm)?.let { return it }
        upcomingVisitFinder.getBookingInNextThreeHours(realm)?.let { return it }
        upcomingVisitFinder.getBookingThatEndedInLastHour(realm)?.let { return it }
        upcomingVisitFinder.getNextBookingInFuture(realm)?.let { return it }

        return null
    }

    /**
     * Returns the bookings that start within the calendar day containing `time`, in `time`'s own
     * zone.
     */
    suspend fun getVisits(
            time: ZonedDateTime
    ): List<Booking>? {
        // Truncating a ZonedDateTime to days works on its local date-time, so 14:30 in any zone
        // becomes 00:00 of that same day in that zone.
        val startOfDay = time.truncatedTo(ChronoUnit.DAYS)
        // End of the range is 23:59:59 of the same day, and the range query below includes both
        // ends.
        val endOfDay = startOfDay.plusDays(1).minusSeconds(1)

        // Date.from keeps the instant, so the zone only matters for choosing where the day begins
        // and ends.
        return getBookingsInRange(Date.from(startOfDay.toInstant()), Date.from(endOfDay.toInstant()))
    }

    /**
     * Filters only on START_DATE, with both bounds inclusive; a booking that starts before
     * startDate but runs into the range is not returned.
     */
    suspend fun getBookingsInRange(
            startDate: Date,
            endDate: Date
    ): List<Booking>? {
        // Rows whose JSON fails to parse are silently left out of the list.
        return databaseService.performQueryAwait(
                query = { realm ->
                    realm.where(realmBookingClass)
                            .greaterThanOrEqualTo(RealmBooking.BookingKeys.START_DATE.key, startDate)
                            .lessThanOrEqualTo(RealmBooking.BookingKeys.START_DATE.key, endDate)
                            .findAll()
                },
                converter = ::convertRealmResultsToBookingList,
        ).let { (data, error) ->
            if (error != null) {
                Log.e(
                        TAG,
                        "Failed to fetch local bookings in range with error ${error.logMessage}"
                )
            }

            // The data is returned even when an error was logged; it may be null.
            data
        }
    }

    /**
     * Returns every stored booking with no date filter; the log text is shared with
     * getBookingsInRange.
     */
    suspend fun getAllVisits(): List<Booking>? {
        return databaseService.performQueryAwait(
                query = { realm -> realm.where(realmBookingClass).findAll() },
                converter = ::convertRealmResultsToBookingList,
        ).let { (data, error) ->
            if (error != null) {
                Log.e(
                        TAG,
                        "Failed to fetch local bookings in range with error ${error.logMessage}"
                )
            }

            data
        }
    }

    /** The caller should specify an on-complete callback and DB errors will be passed into
     *  the callback.
     */
    fun getBookingsWithOutstandingSignaturesForThisCaregiver(callback: (bookings: List<Booking>?, error: LocalVivError?) -> Unit) {
        // The current time is taken once, when the method is called, and is used for every
        // END_DATE comparison in the query.
        val currentDateTime = Calendar.getInstance().time

        // The conditions name two cases, both needing REQUIRES_CAREGIVER_SIGNATURE true and
        // HAS_CAREGIVER_SIGNATURE false: the booking is checked out, or its END_DATE is at or
        // before the captured time.
        return databaseService.performQuery(
                query = { realm ->
                    realm.where(realmBookingClass)
                            .equalTo(RealmBooking.BookingKeys.IS_CHECKED_OUT.key, true)
                            .equalTo(RealmBooking.BookingKeys.REQUIRES_CAREGIVER_SIGNATURE.key, true)
                            .equalTo(RealmBooking.BookingKeys.HAS_CAREGIVER_SIGNATURE.key, false)
                            .or()
                            .lessThanOrEqualTo(RealmBooking.BookingKeys.END_DATE.key, currentDateTime)
                            .equalTo(RealmBooking.BookingKeys.REQUIRES_CAREGIVER_SIGNATURE.key, true)
                            .equalTo(RealmBooking.BookingKeys.HAS_CAREGIVER_SIGNATURE.key, false)
                            .findAll()
                },
                converter = ::convertRealmResultsToBookingList,
                callback = { results, error ->
                    if (error != null) {
                        // Any error replaces the results; a partial list is never passed along
                        // with an error.
                        callback(null, error)
                    } else {
                        callback(results, null)
                    }
                }
        )
    }

    /**
     * Adds two client cases to the two caregiver cases of the method above: the booking's client
     * ID equals clientId, a client signature is required but missing, and the booking is checked
     * out or has ended.
     */
    suspend fun getBookingsWithOutstandingSignaturesForCaregiverAndForThisClient(
            clientId: String
    ): List<Booking>? {
        // Taken once per call, so a visit that ends while the query is being built is not counted
        // as ended.
        val currentDateTime = Calendar.getInstance().time

        // The query error is dropped without any log, so a failed query looks to the caller like a
        // null or empty result.
        val (data, _) = databaseService.performQueryAwait(
                query = { realm ->
                    realm.where(realmBookingClass)
                            .equalTo(RealmBooking.BookingKeys.IS_CHECKED_OUT.key, true)
                            .equalTo(RealmBooking.BookingKeys.REQUIRES_CAREGIVER_SIGNATURE.key, true)
                            .equalTo(RealmBooking.BookingKeys.HAS_CAREGIVER_SIGNATURE.key, false)
                            .or()
                            .lessThanOrEqualTo(RealmBooking.BookingKeys.END_DATE.key, currentDateTime)
                            .equalTo(RealmBooking.BookingKeys.REQUIRES_CAREGIVER_SIGNATURE.key, true)
                            .equalTo(RealmBooking.BookingKeys.HAS_CAREGIVER_SIGNATURE.key, false)
                            .or()
                            .equalTo(RealmBooking.BookingKeys.IS_CHECKED_OUT.key, true)
                            .equalTo(RealmBooking.BookingKeys.CLIENT_ID.key, clientId)
                            .equalTo(RealmBooking.BookingKeys.REQUIRES_CLIENT_SIGNATURE.key, true)
                            .equalTo(RealmBooking.BookingKeys.HAS_CLIENT_SIGNATURE.key, false)
                            .or()
                            .lessThanOrEqualTo(RealmBooking.BookingKeys.END_DATE.key, currentDateTime)
                            .equalTo(RealmBooking.BookingKeys.CLIENT_ID.key, clientId)
                            .equalTo(RealmBooking.BookingKeys.REQUIRES_CLIENT_SIGNATURE.key, true)
                            .equalTo(RealmBooking.BookingKeys.HAS_CLIENT_SIGNATURE.key, false)
                            .findAll()
                },
                converter = ::convertRealmResultsToBookingList
        )

        return data
    }

    /**
     * Only fully validated data changes the booking; any other data is recorded and queued for
     * sync without touching the booking.
     */
    override fun checkIn(
            checkInData: CheckInOutData,
            callback: (Unit?, Throwable?) -> Unit,
    ) {
        // Rejects data of the wrong type before any database access.
        if (checkInData.type !=  CheckInOutType.CHECK_IN) {
            callback(null, LocalVivError("Cannot check-in with data for check-out"))
            return
        }

        // Unlike the lookup itself, this turns a (null, null) result into an explicit
        // LocalVivError, so the caller always gets either success or an error.
        return getSingleBooking(checkInData.bookingId) { booking, error ->
            if (error != null || booking == null)
                return@getSingleBooking callback(
                        null,
                        error ?: LocalVivError("No local booking found for ${checkInData.bookingId}")
                )

            // Unvalidated attempts still get a record and a job, which is tagged nonEssentialSync
            // by enqueueCheckInOutRequest.
            if (!checkInData.isFullyValidated) {
                createCheckInOutRecord(booking, checkInData)

                return@getSingleBooking callback(null, null)
            }

            // A second validated check-in is still synced, but it leaves the stored check-in time,
            // approvedStartTime and suggestedCheckoutTime as they were.
            if (booking.checkIn?.success == true) {
                createCheckInOutRecord(booking, checkInData)

                return@getSingleBooking callback(null, null)
            }

            // This is the first successful check-in
            val timeString =
                    USDateTimeFormatter.ofPattern(checkInOutDateFormat)
                            .format(checkInData.time)

            // Sets the check-in from the validated data; the booking is saved only below, so
            // nothing is persisted until insertOrUpdateSingleBooking runs.
            booking.checkIn = CheckIn(
                    success = true,
                    t = timeString,
                    coordinates = checkInData.coords,
            )

            // approvedStartTime keeps the full precision of the check-in time, while the suggested
            // checkout shift below uses the time cut down to minutes.
            booking.approvedStartTime = checkInData.time

            // Only add in the suggestedCheckoutTime if it was provided in the original
            // booking response.
            booking.suggestedCheckoutTime?.let { existingSuggestedCheckoutTime ->
                booking.suggestedCheckoutTime =
                        determineSuggestedCheckoutTime(
                                existingSuggestedCheckoutTime,
                                checkInData.time,
                                booking.bookingTimes.startDate,
                        )
            }

            // The caller is told about a save error only; the record, the job and the copies that
            // follow are skipped in that case.
            insertOrUpdateSingleBooking(booking) { error2 ->
                if (error2 != null) {
                    return@insertOrUpdateSingleBooking callback(null, error2)
                }

                // Copy the changes made to this booking to other bookings in the back-to-back set
                booking.continuous?.let {
                    // Only the first booking of a back-to-back set passes its check-in on, to
                    // every ID in `continuous.bookingIds`; the results of those copies are only
                    // logged.
                    if (booking.getShiftTypeForBooking() == ShiftType.BEGINNING) {
                        it.bookingIds.forEach { bid ->
                            copyCheckInToStoredBooking(bid, booking)
                        }
                    }
                }

                // A null skipWorkManagerQueue counts as false, so the record and job are created
                // unless the flag is explicitly true.
                if (checkInData.skipWorkManagerQueue != true) {
                    createCheckInOutRecord(booking, checkInData)
                }

                // Success is reported before the record save inside createCheckInOutRecord has
                // finished, and errors from that step are only logged.
                callback(null, null)
            }
        }
    }

    /**
     * Determines the appropriate updated suggestedCheckoutTime for
     * a case where early or late check in has occurred.
     */
    fun determineSuggestedCheckoutTime(
            existingSuggestedCheckoutTime: OffsetDateTime,
            checkInTime: OffsetDateTime,
            bookingStartTime: OffsetDateTime,
    ): OffsetDateTime {
        // Seconds and smaller units are dropped from the check-in time before the difference is
        // taken, so a check-in at 08:50:42 counts as 08:50.
        val minuteGranularityCheckInTime = checkInTime.truncatedTo(ChronoUnit.MINUTES)
        // Positive when the check-in is after the booking start and negative when it is before;
        // the value is in milliseconds.
        val bookingStartTimeDifference =
                minuteGranularityCheckInTime.toInstant().toEpochMilli() -
                        bookingStartTime.toInstant().toEpochMilli()
        // Example: start 09:00, check-in 08:50:42 gives a difference of -600000 ms, so an existing
        // suggestion of 17:00 becomes 16:50. A late check-in at 09:15 would move it to 17:15.
        val newSuggestedCheckoutTime =
                existingSuggestedCheckoutTime.plus(
                        bookingStartTimeDifference,
                        ChronoUnit.MILLIS,
                )

        return newSuggestedCheckoutTime
    }

    /** Copies the `checkIn`, `approvedStartTime` and `suggestedCheckoutTime` values
     *  to a stored booking in the same back-to-back set and saves it in the DB.
     */
    private fun copyCheckInToStoredBooking(bid: String, sourceBooking: Booking) {
        // Missing bookings are skipped without a log; only lookup errors are logged.
        getSingleBooking(bid) { localBooking, error ->
            if (error != null) {
                Log.e(
                        TAG,
                        "Error fetching local booking $bid to update check-in: ${error.message}"
                )
                return@getSingleBooking
            }

            if (localBooking != null) {
                // Each booking in the set receives the source booking's values, including its
                // already shifted suggestedCheckoutTime, rather than a time worked out from its
                // own start.
                localBooking.checkIn = sourceBooking.checkIn
                localBooking.approvedStartTime = sourceBooking.approvedStartTime
                localBooking.suggestedCheckoutTime = sourceBooking.suggestedCheckoutTime

                // Saving through insertOrUpdateSingleBooking also refreshes this booking's query
                // columns.
                insertOrUpdateSingleBooking(localBooking) { error ->
                    if (error != null) {
                        Log.e(
                                TAG,
                                "Error saving local booking $bid after updating check-in: ${error.logMessage}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Mirrors checkIn: only fully validated data that is not a repeat changes the booking, and
     * every accepted attempt is recorded for sync.
     */
    override fun checkOut(
            checkOutData: CheckInOutData,
            callback: (Unit?, Throwable?) -> Unit,
    ) {
        // Rejects data of the wrong type before any lookup.
        if (checkOutData.type !=  CheckInOutType.CHECK_OUT) {
            callback(null, LocalVivError("Cannot check-out with data for check-in"))
            return
        }
        getSingleBooking(checkOutData.bookingId) { booking, error ->
            if (error != null || booking == null)
                return@getSingleBooking callback(
                        null,
                        error ?: LocalVivError("No local booking found for ${checkOutData.bookingId}")
                )

            // Unvalidated data leaves checkOut and approvedEndTime untouched and is only recorded
            // and queued.
            if (!checkOutData.isFullyValidated) {
                createCheckInOutRecord(booking, checkOutData)

                return@getSingleBooking callback(null, null)
            }

            // A repeated validated check-out keeps the first checkOut value and approvedEndTime
            // but is still synced.
            if (booking.checkOut?.success == true) {
                createCheckInOutRecord(booking, checkOutData)

                return@getSingleBooking callback(null, null)
            }

            // This is the first successful check-out
            val timeString =
                    USDateTimeFormatter.ofPattern(checkInOutDateFormat)
                    .format(checkOutData.time)

            // Both signature fields start as null on the first check-out; signature status is
            // tracked through the booking's hasClientSignature and hasCaregiverSignature flags.
            val withCoordinates =
                    CheckOut(
                            success = true,
                            t = timeString,
                            signature = null,
                            caregiverSignature = null,
                            coordinates = checkOutData.coords
                    )

            booking.checkOut = withCoordinates

            // Conversion on save derives isCheckedOut from determineBookingState, so this booking
            // can now match the outstanding-signature queries.
            booking.approvedEndTime = checkOutData.time

            insertOrUpdateSingleBooking(booking) { error2 ->
                if (error2 != null) {
                    return@insertOrUpdateSingleBooking callback(null, error2)
                }

                // Copy the changes made to this booking to other bookings in the back-to-back set
                booking.continuous?.let {
                    // Only the last booking of a back-to-back set passes its check-out on, so the
                    // other bookings in the set take the check-out of the end shift.
                    if (booking.getShiftTypeForBooking() == ShiftType.END) {
                        it.bookingIds.forEach { bid ->
                            copyCheckOutToStoredBooking(bid, withCoordinates, checkOutData.time)
                        }
                    }
                }

                // Same rule as check-in: the record is skipped only when skipWorkManagerQueue is
                // explicitly true.
                if (checkOutData.skipWorkManagerQueue != true) {
                    createCheckInOutRecord(booking, checkOutData)
                }

                // The callback fires once the save has succeeded, without waiting for the copies
                // or the record.
                callback(null, null)
            }
        }
    }

    /** Copies the `checkOut` and `approvedEndTime` values to a stored booking
     *  in the same back-to-back set and saves it in the DB.
     */
    private fun copyCheckOutToStoredBooking(
            bid: String,
            withCoordinates: CheckOut,
            time: OffsetDateTime
    ) {
        // Unlike the check-in copy, this sets only checkOut and approvedEndTime;
        // suggestedCheckoutTime is left as stored.
        getSingleBooking(bid) { booking, error ->
            if (error != null) {
                Log.e(
                        TAG,
                        "Error fetching local booking $bid to update check-out: ${error.message}"
                )
                return@getSingleBooking
            }

            booking?.apply {
                // Every booking in the set is given the same CheckOut object passed in by
                // checkOut.
                checkOut = withCoordinates
                approvedEndTime = time

                insertOrUpdateSingleBooking(booking) { error ->
                    if (error != null) {
                        Log.e(
                                TAG,
                                "Error saving local booking $bid after updating check-out: ${error.logMessage}"
                        )
                    }
                }
            }
        }
    }

    /** We insert a record for each check-in/out with a unique ID, then enqueue
     *  a `WorkManager` job that syncs it.
     */
    private fun createCheckInOutRecord(
            booking: Booking,
            data: CheckInOutData,
    ) {
        // Records are created for validated and unvalidated attempts alike; the validation result
        // only changes the job's tag and log text.
        Log.i(TAG, "Creating ${data.type} record for booking ${booking.id}")

        // The record holds the whole CheckInOutData as JSON and gets a new ObjectId, so repeated
        // attempts become separate records.
        val recordToCreate = convertCheckInOutDataToRealmCheckInOutData(data)

        // The job is enqueued only after the record is saved, so a worker never receives an ID
        // that was not written; a failed save logs and queues nothing.
        databaseService.saveObject(recordToCreate) { error ->
            if (error != null) {
                Log.e(TAG, "Error creating ${data.type.name} record: ${error.logMessage}")
                return@saveObject
            }

            enqueueCheckInOutRequest(
                    type = data.type,
                    successfulValidation = data.isFullyValidated,
                    booking = booking,
                    realmData = recordToCreate,
            )
        }
    }

    /** Enqueues the sync job as unique work. Single bookings are queued under their
     *  own ID; bookings in a back-to-back set share one queue so that their requests
     *  run one after another.
     */
    private fun enqueueCheckInOutRequest(
            type: CheckInOutType,
            successfulValidation: Boolean,
            booking: Booking,
            realmData: RealmCheckInOutData,
    ) {
        // Log text passed to the worker, for example "Successful <type> for <bookingId>".
        val workInfo =
                "${
                    if (successfulValidation) "Successful" else "Unsuccessful"
                } $type for ${booking.id}"
        // The record's ObjectId is passed as a hex string; getCheckInOutDataById and
        // deleteCheckInOutDataById take the same ID as an ObjectId.
        val dataMap = mapOf("logInfo" to workInfo, "recordId" to realmData._id.toHexString(), )

        val data = Data.Builder().putAll(dataMap).build()

        // The job waits until any network connection is available, then runs.
        val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Successful validations are tagged for essential sync,
        // unsuccessful ones for non-essential sync.
        val workTag =
                if (successfulValidation) "essentialSync" else "nonEssentialSync"
        // Each request carries two tags: the check-in/out type name and the essential or
        // non-essential sync tag.
        val checkInOutWorkRequest =
                OneTimeWorkRequestBuilder<CheckInOutWorker>()
                        .setInputData(data)
                        .setConstraints(constraints)
                        .addTag(type.name)
                        .addTag(workTag)
                        .build()

        Log.i(TAG, "Enqueueing $type request for booking ${booking.id} with record ID ${realmData._id}")

        // Any shift type other than SINGLE, such as BEGINNING or END, goes to the shared
        // back-to-back queue.
        when (booking.getShiftTypeForBooking()) {
            ShiftType.SINGLE -> {
                // APPEND_OR_REPLACE chains the new job after any pending work for the same booking
                // ID, or starts a new chain if the existing one failed or was cancelled, so the
                // requests for one booking run in order.
                workManager.enqueueUniqueWork(
                        booking.id,
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        checkInOutWorkRequest
                )
            }

            else -> {
                // One fixed unique-work name serves all back-to-back bookings, so requests from
                // different sets also wait behind each other.
                workManager.enqueueUniqueWork(
                        "b2bCheckInOutSync",
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        checkInOutWorkRequest
                )
            }
        }
    }

    /**
     * Blocking lookup of a pending record; a null data value with a null error means the record is
     * missing or its JSON could not be parsed.
     */
    fun getCheckInOutDataById(id: ObjectId): DataWithError<CheckInOutData?> {
        val result =
                databaseService.performQueryForSingleResultBlocking(
                        query = { realm ->
                            realm.where(realmCheckInOutDataClass)
                                    .equalTo(RealmCheckInOutData.CheckInOutDataKeys.ID.key, id,)
                                    .findFirst()
                        },
                        converter = ::convertRealmCheckInOutDataToCheckInOutData
                )

        // The error is passed through unchanged and any data is discarded.
        if (result.error != null) {
            return DataWithError(null, result.error)
        }

        return DataWithError(result.data, null)
    }

    fun deleteCheckInOutDataById(
            id: ObjectId,
            callback: (error: LocalVivError?) -> Unit
    ) {
        // Deletes every record whose ID matches; a missing record is simply a delete of zero rows
        // as far as this code is concerned.
        databaseService.deleteObjects(
                query = { realm ->
                    realm.where(realmCheckInOutDataClass)
                            .equalTo(RealmCheckInOutData.CheckInOutDataKeys.ID.key, id,).findAll()
                },
                callback = { deleteError ->
                    callback(deleteError)
                }
        )
    }

    /**
     * Sets the matching signature flag and saves, which refreshes the HAS_*_SIGNATURE columns so
     * the booking drops out of the outstanding-signature queries.
     */
    fun markLocalBookingAsSigned(
            signature: SignedSignatureMetadata,
    ) {
        // A missing booking (null with no error) is ignored without a log.
        getSingleBooking(signature.bookingId) { localBooking, error ->
            if (error != null) {
                Log.e(
                        TAG,
                        "Failed to get local booking to record ${signature.signatureType} signature"
                )
                return@getSingleBooking
            }

            localBooking?.apply {
                // The flag is set in memory only; it becomes stored state when the save below
                // succeeds.
                when (signature.signatureType) {
                    SignatureTypes.CAREGIVER -> hasCaregiverSignature = true
                    SignatureTypes.CLIENT -> hasClientSignature = true
                }

                insertOrUpdateSingleBooking(localBooking) { error ->
                    if (error != null) {
                        Log.e(
                                TAG,
                                "Found local booking but failed to update after recording ${signature.signatureType} signature"
                        )
                    }
                }
            }
        }
    }

    /*
       ----------------------------
       CONVERTERS
       ----------------------------
     */

    private fun convertBookingToRealmBooking(booking: Booking): RealmBooking {
        // A new adapter is made from getMoshi() on each conversion; the whole Booking, including
        // check-in/out and signature state, is stored as this JSON.
        val adapter = getMoshi().adapter(Booking::class.java)
        val json = adapter.toJson(booking)
        // isCheckedOut is stored as a column because determineBookingState cannot be evaluated
        // inside a database query.
        val bookingState = booking.determineBookingState()

        // The Booking ID becomes the primary `_id`, and every other column is a copy of a Booking
        // field, kept so that the queries above can filter without parsing JSON.
        return RealmBooking(
                _id = booking.id,
                contents = json,
                startDate = Date.from(booking.bookingTimes.startDate.toInstant()),
                endDate = Date.from(booking.bookingTimes.endDate.toInstant()),
                isCheckedOut = bookingState == BookingState.CHECKED_OUT,
                cid = booking.cid,
                requiresClientSignature = booking.requiresClientSignature,
                requiresCaregiverSignature = booking.requiresCaregiverSignature,
                hasClientSignature = booking.hasClientSignature,
                hasCaregiverSignature = booking.hasCaregiverSignature,
        )
    }

    /**
     * Maps one by one; an exception from serialising any booking stops the whole list.
     */
    private fun convertBookingListToRealmBookingList(bookings: List<Booking>): List<RealmBooking> {
        return bookings.map { booking -> convertBookingToRealmBooking(booking) }
    }

    /**
     * Only `contents` is read back; the stored query columns are not used to build the Booking.
     */
    @VisibleForTesting
    internal fun convertRealmBookingToBooking(realmBooking: RealmBooking): Booking? {
        return try {
            // A row with null contents converts to null, just like one whose JSON doesn't fit.
            realmBooking.contents?.let { contents ->
                val adapter = getMoshi().adapter(Booking::class.java)
                adapter.fromJson(contents)
            }
        } catch (exception: JsonDataException) {
            // Only JsonDataException is caught; malformed JSON raises Moshi's
            // JsonEncodingException, which is an IOException and is not caught here.
            Log.e(TAG, "Failed to parse locally persisted booking JSON: ${exception.message}")
            null
        }
    }

    @VisibleForTesting
    internal fun convertRealmResultsToBookingList(results: RealmResults<RealmBooking>): List<Booking> {
        // Rows that fail to convert are dropped, so the list can be shorter than the query
        // results.
        return results.mapNotNull { realmBooking ->
            convertRealmBookingToBooking(realmBooking)
        }
    }

    /**
     * A new RealmCheckInOutData is built each time, so each call stores a separate record rather
     * than updating an existing one.
     */
    private fun convertCheckInOutDataToRealmCheckInOutData(
            data: CheckInOutData,
    ): RealmCheckInOutData {
        val adapter = getMoshi().adapter(CheckInOutData::class.java)
        val json = adapter.toJson(data)

        return RealmCheckInOutData(contents = json)
    }

    /**
     * Same null and error handling as the booking converter; a failed parse makes the stored
     * record look missing to getCheckInOutDataById.
     */
    @VisibleForTesting
    internal fun convertRealmCheckInOutDataToCheckInOutData(realmData: RealmCheckInOutData)
            : CheckInOutData? {
        return try {
            realmData.contents?.let { contents ->
                val adapter = getMoshi().adapter(CheckInOutData::class.java)
                adapter.fromJson(contents)
            }
        } catch (exception: JsonDataException) {
            Log.e(TAG, "Failed to parse locally persisted CheckInOutData JSON: ${exception.message}")
            null
        }
    }

    /**
     * Tag for every log message written by this repository.
     */
    private val TAG = "OfflineBookingRepository"
}
