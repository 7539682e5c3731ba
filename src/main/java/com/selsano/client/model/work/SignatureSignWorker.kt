/*
 * WorkManager job that uploads one stored signature. It loads the signature metadata by ObjectId
 * and reads the image from the app's files directory. It then posts the image, the text and three
 * timestamps as one multipart request. After a sync, performCleanup deletes both the image file
 * and the stored metadata.
 */
package com.selsano.client.model.work

import android.content.Context

import androidx.work.WorkerParameters

import com.selsano.client.model.network.api.SignatureApi
import com.selsano.client.repository.signature.OfflineSignatureRepository
import com.selsano.core.model.caregiver.network.signature.SignatureResult
import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata
import com.selsano.core.model.data.exception.UnrecoverableSyncException
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.SyncWorker
import com.lanvalio.core.network.NetworkService

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.time.format.DateTimeFormatter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.bson.types.ObjectId

import retrofit2.Response

@Deprecated(
  message = "Remains for temporary compatibility with any pre-existing signature sign syncs."
)
class SignatureSignWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val networkService: NetworkService,
  private val offlineSignatureRepository: OfflineSignatureRepository
) : SyncWorker<SignedSignatureMetadata, SignatureResult>(appContext, workerParams) {

  override fun getModelObject(id: ObjectId): DataWithError<SignedSignatureMetadata?> =
    offlineSignatureRepository.getSignedSignatureById(id)

  /**
   * Problems that retrying cannot cure, a missing file name or a missing file, are thrown as
   * UnrecoverableSyncException before any network work begins.
   */
  override fun performSync(model: SignedSignatureMetadata): Response<SignatureResult> {
    val localSignatureFile = model.signatureImageFileName?.let {
      File(applicationContext.filesDir, it)
    } ?: run {
      throw UnrecoverableSyncException("Signature image file name not provided")
    }

    // isFile is false for a directory as well as for a path that does not exist.
    if (!localSignatureFile.isFile) {
      throw UnrecoverableSyncException("Signature image file does not exist")
    }

    val signatureApi = networkService.create(SignatureApi::class.java)

    // Prepare multipart request body.
    val signatureTypeKey = model.signatureType.name

    val textMediaType = TEXT_MEDIA_TYPE_KEY.toMediaType()
    val imageMediaType = IMAGE_MEDIA_TYPE_KEY.toMediaType()

    // asRequestBody reads the file when the request body is written, so the file must still exist
    // when execute runs.
    val signatureImageRequestBody = localSignatureFile.asRequestBody(imageMediaType)
    // The multipart field is named after the signature type and carries the local file's name as
    // its filename.
    val signatureImageMultipartBodyPart = MultipartBody.Part.createFormData(
      signatureTypeKey,
      localSignatureFile.name,
      signatureImageRequestBody
    )

    // All three timestamps are sent as ISO_OFFSET_DATE_TIME text, which keeps the offset, so a
    // value ends in a suffix such as +01:00.
    val signatureTimeRequestBody = model.signatureTime.let {
      val signatureTimeString = it.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
      signatureTimeString.toRequestBody(textMediaType)
    }
    val signatureTextRequestBody = model.signatureText.toRequestBody(textMediaType)

    val signatureStartTimeRequestBody = model.signatureStartTime
      .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
      .toRequestBody(textMediaType)

    val signatureEndTimeRequestBody = model.signatureEndTime
      .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
      .toRequestBody(textMediaType)

    // execute blocks until the upload finishes and returns the Response unchanged.
    return signatureApi.postSignaturesBlocking(
      bid = model.bookingId,
      signature = signatureImageMultipartBodyPart,
      signatureTime = signatureTimeRequestBody,
      signatureText = signatureTextRequestBody,
      signatureStartTime = signatureStartTimeRequestBody,
      signatureEndTime = signatureEndTimeRequestBody
    ).execute()
  }

  /**
   * The image is deleted before the metadata record, and File.delete's result is ignored.
   * Repository errors arrive only through the callback and are logged, and null is returned in
   * every case.
   */
  override fun performCleanup(id: ObjectId, model: SignedSignatureMetadata): LocalVivError? {
    // Cleanup - Remove any local stored signatures.
    model.signatureImageFileName?.let {
      File(applicationContext.filesDir, it).delete()
    }

    offlineSignatureRepository.deleteSignedSignatureById(id) { cleanupError ->
      cleanupError?.let { error ->
        Log.e(TAG, "$logInfo: Error occurred while performing signature data cleanup: ${error.logMessage}")
      }
    }

    return null
  }

  companion object {
    /**
     * The image part is labelled as PNG, and all text parts are sent as plain text.
     */
    private const val IMAGE_MEDIA_TYPE_KEY = "image/png"
    private const val TEXT_MEDIA_TYPE_KEY = "text/plain"
  }
}
