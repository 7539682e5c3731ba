/*
 * Uploads one stored signature in three steps. getModelObject reads its Room row by the booking id
 * and signature type in the work's input data. performSync posts the image and its texts as a
 * multipart request, and performCleanup deletes the image file and the row. The image is read from
 * the app's files directory under the name the row records.
 */
package com.selsano.client.model.work

import android.content.Context
import androidx.work.WorkerParameters
import com.selsano.client.model.network.api.SignatureApi
import com.selsano.core.model.caregiver.entity.signature.asExternalModel
import com.selsano.core.model.caregiver.network.signature.SignatureResult
import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata
import com.selsano.core.model.data.exception.UnrecoverableSyncException
import com.selsano.core.model.data.wrapper.LocalVivError
import com.lanvalio.core.data.SyncWorkerRoom
import com.lanvalio.core.database.room.CaregiverRoomService
import com.lanvalio.core.network.NetworkService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.time.format.DateTimeFormatter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Sends one signed signature, stored in Room by OfflineSignatureRepository under its booking id
 * and signature type (the work's input data), then removes the record and its image file.
 */
class SignatureSignWorkerRoom @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val networkService: NetworkService,
    private val roomService: CaregiverRoomService
) : SyncWorkerRoom<SignedSignatureMetadata, SignatureResult>(appContext, workerParams) {

    /**
     * Read from the input data on each access; null when the key was not set.
     */
    private val bookingId: String? get() = inputData.getString(BOOKING_ID_KEY)
    private val signatureType: String? get() = inputData.getString(SIGNATURE_TYPE_KEY)

    override suspend fun getModelObject(): SignedSignatureMetadata? {
        // Either key missing gives null before the database is touched.
        val bid = bookingId ?: return null
        val type = signatureType ?: return null
        // The DAO declares a non-null result; a missing row still arrives as null at run time.
        val entity: com.selsano.core.model.caregiver.entity.signature.SignedSignatureEntity? =
            roomService.signedSignatureDao.find(bid, type)
        return entity?.asExternalModel()
    }

    override suspend fun performSync(model: SignedSignatureMetadata): Response<SignatureResult> {
        val localSignatureFile = model.signatureImageFileName?.let {
            File(applicationContext.filesDir, it)
        } ?: throw UnrecoverableSyncException("Signature image file name not provided")

        // isFile is false for a missing path and for a directory, so both end the sync before any
        // request is made.
        if (!localSignatureFile.isFile) {
            throw UnrecoverableSyncException("Signature image file does not exist")
        }

        val signatureApi = networkService.create(SignatureApi::class.java)
        val textMediaType = TEXT_MEDIA_TYPE_KEY.toMediaType()
        // The form field is named after the signature type's name and carries the file under its
        // local name as PNG.
        val signaturePart = MultipartBody.Part.createFormData(
            model.signatureType.name,
            localSignatureFile.name,
            localSignatureFile.asRequestBody(IMAGE_MEDIA_TYPE_KEY.toMediaType())
        )
        // The three times are sent as ISO-8601 text with their UTC offset, and the signature text
        // as plain text.
        return signatureApi.postSignatures(
            bid = model.bookingId,
            signature = signaturePart,
            signatureTime = model.signatureTime
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).toRequestBody(textMediaType),
            signatureText = model.signatureText.toRequestBody(textMediaType),
            signatureStartTime = model.signatureStartTime
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).toRequestBody(textMediaType),
            signatureEndTime = model.signatureEndTime
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).toRequestBody(textMediaType)
        )
    }

    override suspend fun performCleanup(model: SignedSignatureMetadata): LocalVivError? {
        // The result of delete is ignored, so a missing file still lets the row be removed and the
        // method return no error.
        model.signatureImageFileName?.let { File(applicationContext.filesDir, it).delete() }
        roomService.signedSignatureDao.delete(model.bookingId, model.signatureType.name)
        return null
    }

    companion object {
        /**
         * These keys must match the ones the enqueuing code writes into the input data, or
         * getModelObject returns null.
         */
        private const val BOOKING_ID_KEY = "bookingId"
        private const val SIGNATURE_TYPE_KEY = "signatureType"
        private const val IMAGE_MEDIA_TYPE_KEY = "image/png"
        private const val TEXT_MEDIA_TYPE_KEY = "text/plain"
    }
}
