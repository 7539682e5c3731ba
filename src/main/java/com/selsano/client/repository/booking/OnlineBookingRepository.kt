/*
 * Fetches bookings, visit ranges, timelines and single visits from the booking API, sends
 * check-in, check-out, running-late and text/photo updates, and uploads update images to S3.
 * Network calls go through NetworkService, either as suspending calls that return a Result or as
 * callback calls that pass a value or an error. Some results are also written to the offline
 * repository so that it holds the visits it looks up later. A companion timestamp, shared by every
 * instance, throttles the full remote booking fetch by a threshold in minutes taken from remote
 * config.
 */
package com.selsano.client.repository.booking

import android.graphics.Bitmap
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.amazonaws.services.s3.model.PutObjectResult
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.selsano.client.model.network.api.BookingApi
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.model.network.requests.booking.TextPhotoUpdate
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.booking.BookingRange
import com.selsano.core.model.caregiver.network.booking.RunningLateData
import com.selsano.core.model.caregiver.network.booking.TimelineItem
import com.selsano.core.model.consts.NetworkConstants
import com.selsano.core.model.dto.auth.UserConfiguration
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import core.common.OldUtils
import core.common.ResponseWrapper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnlineBookingRepository @Inject constructor(
    private val networkService: NetworkService,
    private val offlineBookingRepository: OfflineBookingRepository,
    private val appConfigPreferences: AppConfigPreferences
) : BookingRepository
{

    companion object {
        /**
         * Set only by fetchRemoteBookings after a non-null result and read by
         * contentFetchSucceededRecently. While it is null, no fetch is throttled.
         */
        var lastSuccessfulBookingFetchTime: OffsetDateTime? = null
        private const val TAG = "OnlineBookingRepository"
    }

    // Created once per repository, so every method uses the same API proxy.
    private val bookingApi : BookingApi =
        networkService.create(BookingApi::class.java)

    override suspend fun getCurrentBooking(): Booking?
    {
        // A failure is logged with its message and turned into null. A success whose body is null
        // also returns null, so callers can't tell the two cases apart.
        val currentBookingResult = networkService.makeSuspendableNetworkRequest {
            bookingApi.getCurrentBooking()
        }

        currentBookingResult.exceptionOrNull()?.let {
            Log.e(TAG, "Failed to fetch current booking: ${it.message}")
        }

        return if (currentBookingResult.isFailure) null
        else currentBookingResult.getOrNull()
    }

    // The callback gets the network booking or error as is. The offline lookup and insert only add
    // a visit that the store doesn't already hold, and they never change what the callback
    // receives.
    override fun getSingleBooking(bid: String, callback: (Booking?, Throwable?) -> Unit) {
        networkService.makeNetworkRequest(bookingApi.getSingleBookingAsync(bid)) { booking, error ->
            // A visit not stored yet is kept, so that a check-in or check-out failing online is
            // queued for it (the offline repository looks the visit up).
            booking?.let { offlineBookingRepository.getSingleBooking(bid) { stored, _ ->
                if (stored == null) offlineBookingRepository.insertOrUpdateSingleBooking(it) {}
            } }
            callback(booking, error)
        }
    }

    // Returns null both when the fetch is skipped and when the request fails. For example, with a
    // 15-minute threshold and a last success at minute 0, a call at minute 10 makes no request,
    // while a call at minute 16 fetches again. Passing bypassThreshold true always makes the
    // request.
    suspend fun fetchRemoteBookings(bypassThreshold: Boolean = false): List<Booking>? {

        // bypass threshold if requested
        if (!bypassThreshold) {

            // otherwise, check if our fetch was successful recently
            if (contentFetchSucceededRecently()) return null
        }

        val bookingsResult = networkService.makeSuspendableNetworkRequest {
            bookingApi.fetchRemoteBookings()
        }

        // On failure the timestamp stays unchanged, so the next call tries again instead of being
        // throttled.
        val bookings = bookingsResult.getOrNull()

        // update last fetch
        bookings?.let {
            // Any non-null list counts as a success, an empty one included.
            lastSuccessfulBookingFetchTime = OffsetDateTime.now()
        }

        return bookings
    }

    private fun contentFetchSucceededRecently() : Boolean {

        // Firebase remote config returns 0 for a key it doesn't have. The window then ends at the
        // last fetch time itself, so the throttle practically never applies.
        val syncThresholdMinutes = Firebase.remoteConfig
            .getLong("booking_sync_threshold_android")

        lastSuccessfulBookingFetchTime?.let {
            val offsetTime = it.plusMinutes(syncThresholdMinutes)
            // The check uses isBefore, so a call made exactly at the end of the window counts as
            // stale and fetches.
            if (OffsetDateTime.now().isBefore(offsetTime)) {
                return true
            }
        }
        return false
    }

    suspend fun getVisitsInRange(
        start: LocalDate,
        end: LocalDate,
        isLocalOnly: Boolean = false
    ): Result<List<Booking>> {
        // The range goes to the API as month/day/four-digit-year strings. The format is written
        // out here, not taken from the locale.
        val formatter = USDateTimeFormatter.ofPattern("MM/dd/yyyy")

        val formattedStart = formatter.format(start)
        val formattedEnd = formatter.format(end)

        val bookingRange = BookingRange(
            startDate = formattedStart,
            endDate = formattedEnd
        )

        val bookingListResult =
            networkService.makeSuspendableNetworkRequest {
                bookingApi.getVisitsInRange(bookingRange)
            }

        // When isLocalOnly is true, the network request still runs and its result is still
        // returned; only the write to the offline store is skipped.
        if (!isLocalOnly) {
            val bookingList = bookingListResult.getOrNull()
            if (bookingListResult.isSuccess && bookingList != null) {
                // This awaits the write, so the offline store holds the visits before the caller
                // gets the result.
                offlineBookingRepository.insertOrUpdateSingleBookingListAwait(bookingList)
            }
        }

        return bookingListResult
    }

    // The booking id is taken from the data object and sent both as the path id and inside the
    // body. A failure goes to the callback and is not retried here.
    override fun checkIn(checkInData: CheckInOutData, callback: (Unit?, Throwable?) -> Unit) {
        networkService.makeNetworkRequest(
            bookingApi.checkInAsync(checkInData.bookingId, checkInData),
            callback)
    }

    override fun checkOut(checkOutData: CheckInOutData, callback: (Unit?, Throwable?) -> Unit) {
        networkService.makeNetworkRequest(
            bookingApi.checkOutAsync(checkOutData.bookingId, checkOutData),
            callback)
    }

    fun sendRunningLate(bid: String, runningLateData: RunningLateData, callback: (Unit?, Throwable?) -> Unit) {
        networkService.makeNetworkRequest(
            bookingApi.runningLateAsync(bid, runningLateData),
            callback)
    }

    fun getBookingTimeline(bid: String, callback: (List<TimelineItem>?, Throwable?) -> Unit) {
        networkService.makeNetworkRequest(bookingApi.getBookingTimelineAsync(bid), callback)
    }

    // The API Result is returned unchanged, and nothing is stored offline.
    suspend fun sendUpdate(bid: String, body: TextPhotoUpdate): Result<Unit> {
        return networkService.makeSuspendableNetworkRequest {
            bookingApi.sendTextPhotoUpdate(bid, body)
        }
    }

    // uploads an update image to S3 and returns its metadata
    suspend fun uploadUpdateImage(image: Bitmap): ResponseWrapper<S3ImageMetadata> {
        // Runs on the IO dispatcher because JPEG compression and the S3 put are both blocking
        // work.
        return withContext(Dispatchers.IO) {
            val appConfig = appConfigPreferences.getAppConfig()
            val userData: UserConfiguration? = appConfig?.userConfiguration
            val awsConfiguration = appConfig?.awsConfiguration

            val cid = userData?.userId ?: ""
            val key = awsConfiguration?.accessKeyId
            val secret = awsConfiguration?.secretAccessKey
            val bucket = awsConfiguration?.bucket ?: ""

            //convert image to stream
            val metadata = ObjectMetadata()
            val os = ByteArrayOutputStream()
            //compress to .JPEG w/ 90% quality
            image.compress(Bitmap.CompressFormat.JPEG, 90, os)
            // The content length is the size of the compressed JPEG, and it is set before the
            // stream is built. This lets the S3 client know how many bytes to send.
            metadata.contentLength = os.size().toLong()

            //setting server-side to AES 256 encryption
            metadata.sseAlgorithm = ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION
            val inputStream = ByteArrayInputStream(os.toByteArray())

            //file name
            val imgFileName = "${OldUtils.randomString(11)}.jpg"
            //file path
            val imgKeyName = "users/$cid/media/images/${OldUtils.randomString(20)}/$imgFileName"

            var putObjectResult: PutObjectResult?
            try {
                val basicAWSCredentials = BasicAWSCredentials(key, secret)
                // The connection and socket timeouts are both 15 × 1000 = 15000 ms.
                val clientConfiguration = ClientConfiguration()
                    .withConnectionTimeout(15 * 1000)
                    .withSocketTimeout(15 * 1000)

                // A new client is built for each upload from the key pair stored in the app
                // config.
                val client = AmazonS3Client(basicAWSCredentials, clientConfiguration)
                // The s3Endpoint setting points the client at another file store (the backend stand-in).
                System.getProperty("s3Endpoint")?.let { client.setEndpoint(it) }

                val pr = PutObjectRequest(bucket, imgKeyName, inputStream, metadata)
                    .withCannedAcl(CannedAccessControlList.Private)
                putObjectResult = client.putObject(pr)

                // The returned metadata holds the eTag from the put together with the bucket, key,
                // file name and a link built by NetworkConstants.createS3Url from that bucket and
                // key.
                return@withContext ResponseWrapper.Success(
                    data = S3ImageMetadata(
                        eTag = putObjectResult.eTag,
                        bucketName = bucket,
                        imageKey = imgKeyName,
                        imageLink = NetworkConstants.createS3Url(
                            bucketName = bucket,
                            imageKey = imgKeyName
                        ),
                        imageName = imgFileName,
                        type = "image"
                    )
                )
            } catch (exception: Exception) {
                // Any exception, from building the credentials, the client or the put, becomes a
                // Failure that carries the exception's localized message.
                return@withContext ResponseWrapper.Failure(
                    errorMessage = exception.localizedMessage
                )
            }
        }
    }

}
