/*
 * Serves the signatures of a booking from the local Room store and records signing and skipping
 * offline, leaving the network side to WorkManager jobs that wait for a connection. Fetching
 * merges the stored signatures with signatures generated for outstanding bookings that have none
 * stored, then sorts them by start date. Signing saves the bitmap as a file, replaces the stored
 * signature of that booking and type, marks the booking signed, stores the signed metadata and
 * enqueues a unique sign job. Realm-based lookup and delete helpers remain for the older sign
 * worker.
 */
package com.selsano.client.repository.signature

import android.graphics.Bitmap

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.selsano.client.model.local.realm.RealmSignedSignatureMetadata
import com.selsano.client.model.work.SignatureSignWorkerRoom
import com.selsano.client.model.work.SignatureSkipWorker
import com.selsano.client.realm.DatabaseService
import com.selsano.client.repository.booking.OfflineBookingRepository
import com.selsano.core.model.caregiver.entity.signature.asExternalModel
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.signature.Signature
import com.selsano.core.model.caregiver.network.signature.asInternalModel
import com.selsano.core.model.caregiver.network.signature.SignatureResponse
import com.selsano.core.model.caregiver.network.signature.SignatureSkipBody
import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.selsano.core.model.json.moshi
import com.squareup.moshi.JsonDataException
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.database.room.CaregiverRoomService
import com.lanvalio.core.preferences.features.config.AppConfigPreferences

import io.realm.Realm

import org.bson.types.ObjectId

import javax.inject.Inject

class OfflineSignatureRepository @Inject constructor(
    private val databaseService: DatabaseService,
    private val roomService: CaregiverRoomService,
    private val offlineBookingRepository: OfflineBookingRepository,
    private val workManager: WorkManager,
    private val appConfigPreferences: AppConfigPreferences
): SignatureRepository {

    /**
     * Class token shared by the Realm queries in the deprecated helpers below.
     */
    @Deprecated(message = "Remove once the Realm-based SignatureSignWorker is removed.")
    private val realmSignedSignatureClass = RealmSignedSignatureMetadata::class.java

    /**
     * Returns null only when the booking repository returns null. An empty list still gives a
     * response that holds just the locally stored signatures.
     */
    override suspend fun fetchSignaturesForBooking(booking: Booking): SignatureResponse? {
        val outstandingSignatureBookings = offlineBookingRepository.getBookingsWithOutstandingSignaturesForCaregiverAndForThisClient(booking.cid) ?: return null
        val apiSignatures = fetchLocalSignaturesForBooking(booking)
        // Bookings that still need a signature but have none stored locally get generated ones
        val outstandingSignatureBookingsWithoutDBMatch = outstandingSignatureBookings.filter { bookingWithSignature ->
            !apiSignatures.map { apiSig -> apiSig.bookingId }.toSet().contains(bookingWithSignature.id)
        }
        val signatures = apiSignatures.toMutableList()
        val signatureInteractor = SignatureInteractor(appConfigPreferences.getAppConfig())
        // The client signature is generated only for bookings whose cid equals the cid of the
        // requested booking.
        outstandingSignatureBookingsWithoutDBMatch.forEach { bookingWithOutstandingSignature ->
            signatures.addAll(
                signatureInteractor.generateSignaturesForBooking(
                    booking = bookingWithOutstandingSignature,
                    includeClient = booking.cid == bookingWithOutstandingSignature.cid,
                )
            )
        }
        // sortedBy is stable, so signatures with equal start dates keep their order: stored ones
        // first, then generated ones.
        return SignatureResponse(signatures.sortedBy { signature -> signature.startDate })
    }

    /**
     * The order matters: the file name is set before the metadata is stored, and the old signature
     * row is deleted before the new record and its job are created. Returns true whenever no
     * exception is thrown.
     */
    override suspend fun signSignature(signatureBitmap: Bitmap, signatureMetadata: SignedSignatureMetadata): Boolean {
        signatureMetadata.signatureImageFileName = SignatureInteractor(
            applicationConfiguration = appConfigPreferences.getAppConfig()
        ).createSignatureFile(signatureBitmap = signatureBitmap)
        deleteSignatureByBookingIdAndType(signatureMetadata.bookingId, signatureMetadata.signatureType)
        offlineBookingRepository.markLocalBookingAsSigned(signatureMetadata)
        createSignatureRecord(signatureMetadata)
        return true
    }

    /**
     * A skip changes nothing locally. It only queues a job that needs a network connection. Plain
     * enqueue means repeated skips for one booking queue separate jobs.
     */
    override suspend fun skipSignature(bid: String, body: SignatureSkipBody): Boolean {
        val inputData = workDataOf(
            "bookingId" to bid,
            "signatureType" to body.signatureType
        )
        val workerConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<SignatureSkipWorker>()
            .setInputData(inputData)
            .setConstraints(workerConstraints)
            .addTag(bid)
            .addTag("nonEssentialSync")
            .build()
        workManager.enqueue(workRequest)
        return true
    }

    @Deprecated(message = "Remove once the Realm-based SignatureSignWorker is removed.")
    fun getSignedSignatureById(id: ObjectId): DataWithError<SignedSignatureMetadata?> {
        // Parses the first Realm row with this id into metadata through the converter below.
        val result = databaseService.performQueryForSingleResultBlocking(
            query = { realm: Realm ->
                realm.where(realmSignedSignatureClass).equalTo(RealmSignedSignatureMetadata.SignedSignatureKeys.ID.key, id).findFirst()
            },
            converter = ::convertRealmSignedSignatureMetadataToSignedSignatureMetadata,
        )
        // On error, any data is dropped and only the error is passed on.
        if (result.error != null) {
            return DataWithError(null, result.error)
        }
        return DataWithError(result.data, null)
    }

    /**
     * Deletes every Realm row with this id and reports the outcome through the callback.
     */
    @Deprecated(message = "Remove once the Realm-based SignatureSignWorker is removed.")
    fun deleteSignedSignatureById(id: ObjectId, callback: (LocalVivError?) -> Unit) = databaseService.deleteObjects(
        query = { realm: Realm ->
            realm.where(realmSignedSignatureClass).equalTo(RealmSignedSignatureMetadata.SignedSignatureKeys.ID.key, id).findAll()
        },
        callback = callback
    )

    @Deprecated(message = "Remove once the Realm-based SignatureSignWorker is removed.")
    private fun convertRealmSignedSignatureMetadataToSignedSignatureMetadata(realmData: RealmSignedSignatureMetadata): SignedSignatureMetadata? {
        // Only JsonDataException is caught. A row with null contents yields null without parsing.
        return try {
            val signedSignatureMetadataMoshiAdapter = moshi.adapter(SignedSignatureMetadata::class.java)
            return realmData.contents?.let { signedSignatureMetadataMoshiAdapter.fromJson(it) }
        } catch (ex: JsonDataException) {
            Log.e(TAG, "Failed to parse locally persisted signed signature metadata JSON: ${ex.message}")
            null
        }
    }

    /**
     * Replaces the whole signature table: every row is deleted, then the new signatures are
     * inserted one at a time. An empty list leaves the table empty.
     */
    suspend fun updateLocalSignatureStore(signatures: List<Signature>) {
        val signatureEntities = signatures.map { signature -> signature.asInternalModel() }
        roomService.signatureDao.deleteAll()
        signatureEntities.forEach { signature -> roomService.signatureDao.insertAll(signature) }
    }

    /**
     * The caregiver id falls back to an empty string when the config or its caregiver
     * configuration is missing.
     */
    private suspend fun fetchLocalSignaturesForBooking(booking: Booking): List<Signature> {
        return roomService.signatureDao.findForVisitCheckout(
            cgId = appConfigPreferences.getAppConfig()?.caregiverConfiguration?.caregiverId ?: "",
            clientId = booking.cid
        ).map { signatureEntity -> signatureEntity.asExternalModel() }
    }

    /**
     * The job's input holds only log text, the booking id and the type name, so the metadata row
     * is inserted before the job is enqueued.
     */
    private suspend fun createSignatureRecord(data: SignedSignatureMetadata) {
        roomService.signedSignatureDao.insertAll(data.asInternalModel())
        enqueueSignatureSignRequest(data)
    }

    private fun enqueueSignatureSignRequest(data: SignedSignatureMetadata) {
        val logInfo = "${data.signatureType} sign for ${data.bookingId}"
        val inputData = workDataOf(
            "logInfo" to logInfo,
            "bookingId" to data.bookingId,
            "signatureType" to data.signatureType.name
        )
        val workerConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<SignatureSignWorkerRoom>()
            .setInputData(inputData)
            .setConstraints(workerConstraints)
            .addTag(data.bookingId)
            .addTag("essentialSync")
            .build()

        // For booking "b1" and a type whose string form is "T", the name is "b1-T-signature".
        // REPLACE cancels a pending job with that name, so signing the same booking and type again
        // keeps only the newest job.
        val signatureSignWorkUniqueId = "${data.bookingId}-${data.signatureType}-${SIGNATURE_SIGN_UNIQUE_WORK_ID_SUFFIX}"
        workManager.enqueueUniqueWork(signatureSignWorkUniqueId, ExistingWorkPolicy.REPLACE, workRequest)
    }

    /**
     * Removes only the matching row from the signature table. Signed records live in a separate
     * DAO.
     */
    private suspend fun deleteSignatureByBookingIdAndType(bookingId: String, signatureType: SignatureTypes) {
        roomService.signatureDao.delete(bookingId, signatureType)
    }

    /**
     * TAG labels log lines. The suffix ends each unique sign-job name.
     */
    companion object {
        private const val TAG = "OfflineSignatureRepository"
        private const val SIGNATURE_SIGN_UNIQUE_WORK_ID_SUFFIX = "signature"
    }
}
