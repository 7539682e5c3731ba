/*
 * Fetches and posts booking signatures through an API interface that the injected network service
 * creates. Every request is wrapped in makeSuspendableNetworkRequest, and its result becomes
 * either the response (or null) for fetches, or a success flag for writes. Signing first writes
 * the bitmap to a temporary PNG file. It then builds one multipart request: the image file plus
 * text parts for the signature time, start and end times, and the signature text. No state is
 * shared between calls except the API object built at construction.
 */
package com.selsano.client.repository.signature

import android.graphics.Bitmap
import com.selsano.client.model.network.api.SignatureApi
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.signature.SignatureResponse
import com.selsano.core.model.caregiver.network.signature.SignatureSkipBody
import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import core.common.helper.ImageHelper
import core.common.logger.getAppLogger
import java.io.IOException
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implementation of [SignatureRepository] that is responsible for getting and sending user signatures
 * for a given booking via api call.
 *
 * @property networkService Network client used for web requests.
 * @property signatureApi Interface that will make api calls to get and send the actual signatures
 * for our [networkService].
 */
class OnlineSignatureRepository @Inject constructor(
    private val networkService: NetworkService
) : SignatureRepository {

    /**
     * Built once when the repository is constructed, and reused by every request below.
     */
    private val signatureApi: SignatureApi = networkService.create(SignatureApi::class.java)

    override suspend fun fetchSignaturesForBooking(booking: Booking): SignatureResponse? {
        val result = networkService.makeSuspendableNetworkRequest {
            signatureApi.getSignaturesForBooking(booking.id)
        }

        // A failed request yields null and its error is dropped without logging, so callers see
        // failure only as a missing response.
        return result.getOrNull()
    }

    @Throws(IOException::class)
    override suspend fun signSignature(
        signatureBitmap: Bitmap,
        signatureMetadata: SignedSignatureMetadata
    ): Boolean {
        // The form part is named after the signature type
        val partName = signatureMetadata.signatureType.name
        // If no temp file can be created, the failure is logged and false is returned before any
        // network request is made.
        val signatureFile = ImageHelper.createImageFile() ?: run {
            getAppLogger().e(
                TAG,
                "Failed to create temp file for ${signatureMetadata.signatureType} " +
                        "signature sign request for visit ${signatureMetadata.bookingId}"
            )
            return false
        }

        // The file must hold the PNG before the request is sent, because asRequestBody reads the
        // file's contents only when the body is written out.
        ImageHelper.saveBitmapToPNG(signatureBitmap, signatureFile)

        val textMediaType = TEXT_MEDIA_TYPE_KEY.toMediaType()
        val imageMediaType = IMAGE_MEDIA_TYPE_KEY.toMediaType()
        val signatureFileRequestBody = signatureFile.asRequestBody(imageMediaType)
        // Times are sent as ISO-8601 text with their offset. signatureTime may be null, in which
        // case the timestamp part is passed to the API as null.
        val signatureTime = signatureMetadata.signatureTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val startTime = signatureMetadata.signatureStartTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val endTime = signatureMetadata.signatureEndTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        // The form part carries the temp file's own name as its filename and is sent with the
        // image/png media type.
        val multipartBody =
            MultipartBody.Part.createFormData(partName, signatureFile.name, signatureFileRequestBody)
        val timestampFormData = signatureTime?.toRequestBody(textMediaType)
        val nameFormData = signatureMetadata.signatureText.toRequestBody(textMediaType)
        val startTimeFormData = startTime!!.toRequestBody(textMediaType)
        val endTimeFormData = endTime!!.toRequestBody(textMediaType)

        val result = networkService.makeSuspendableNetworkRequest {
            signatureApi.postSignatures(
                bid = signatureMetadata.bookingId,
                signature = multipartBody,
                signatureTime = timestampFormData,
                signatureText = nameFormData,
                signatureStartTime = startTimeFormData,
                signatureEndTime = endTimeFormData
            )
        }

        // Only success or failure is reported to the caller; the response body is discarded.
        return result.isSuccess
    }

    override suspend fun skipSignature(bid: String, body: SignatureSkipBody): Boolean {
        val result = networkService.makeSuspendableNetworkRequest {
            signatureApi.skipSignature(bid, body)
        }
        // Same pattern as signing: the body is discarded and the caller gets only a success flag.
        return result.isSuccess
    }

    /**
     * Fetches remote signatures related to the caregiver.
     *
     * @return The signature result response containing list of signature required visit,
     * null otherwise.
     */
    suspend fun fetchRemoteSignatures(): SignatureResponse? {
        val result = networkService.makeSuspendableNetworkRequest {
            signatureApi.getAllSignaturesRelatedToCaregiver()
        }
        // A failure is returned as null with no logging, like fetchSignaturesForBooking.
        return result.getOrNull()
    }

    /**
     * Fetches missing caregiver signatures for the landing page notification.
     *
     * @return The signature result response containing list of signature required visit,
     * null otherwise.
     */
    suspend fun fetchRemoteSignaturesForLandingNotification(): SignatureResponse? {
        val result = networkService.makeSuspendableNetworkRequest {
            signatureApi.getMissingCaregiverSignaturesAsync()
        }

        // Unlike the other fetches, a failure here is logged with its message before null is
        // returned.
        result.exceptionOrNull()?.let { error ->
            Log.e(
                TAG,
                "Failed to fetch signatures for landing notification: ${error.message}"
            )
        }

        return result.getOrNull()
    }

    /**
     * Media type strings are turned into OkHttp media types for each sign request.
     */
    companion object {
        private const val TAG = "OnlineSignatureRepository"
        private const val TEXT_MEDIA_TYPE_KEY = "text/plain"
        private const val IMAGE_MEDIA_TYPE_KEY = "image/png"
    }
}
