/*
 * Uploads bitmaps decoded from content URIs to an S3 bucket and deletes uploaded objects by key,
 * reading credentials, bucket and user id from the app config in preferences on every call. Both
 * suspend functions move to the IO dispatcher and build a new client per operation, targeting US
 * East 1 with 15-second timeouts unless the s3Endpoint system property overrides the endpoint.
 * Upload returns metadata only for puts that succeeded, so its result can be shorter than the
 * input list. The imageKey recorded at upload is what delete later uses.
 */
package com.lanvalio.core.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.DeleteObjectRequest
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.selsano.core.model.consts.NetworkConstants
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import core.common.OldUtils
import core.common.helper.ImageHelper
import core.common.logger.appLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for handling S3 operations.
 */
class S3Repository @Inject constructor(
    private val appConfigPreferences: AppConfigPreferences,
) {

    companion object {
        private const val TAG = "S3Repository"
    }

    /**
     * Uploads a list of images to AWS S3.
     * @param context The context used to resolve the image URIs
     * @param uris The list of image URIs to upload
     * @return A list of S3ImageMetadata containing URLs of uploaded images
     */
    suspend fun uploadImagesToAWS(context: Context, uris: List<Uri>): List<S3ImageMetadata> =
        withContext(Dispatchers.IO) {
            // Built through USDateTimeFormatter, so the pattern is bound to Locale.US; it yields a
            // timestamp down to milliseconds.
            val simpleDateFormat = USDateTimeFormatter.ofPattern("yyyyMMdd_HHmmssSSS")
            // Any URI whose bitmap comes back null is dropped here without logging, so later steps
            // may see fewer images than URIs.
            val images = uris.mapNotNull { uri ->
                ImageHelper.createBitmapFromUri(context.contentResolver, uri)
            }

            val imageList = mutableListOf<S3ImageMetadata>()

            // Config is read once per upload batch; if it is null, the credentials are null and
            // bucket and user id fall back to their defaults.
            val appConfig = appConfigPreferences.getAppConfig()
            val userConfiguration = appConfig?.userConfiguration
            val awsConfiguration = appConfig?.awsConfiguration

            val userId = userConfiguration?.userId ?: ""
            val accessKey = awsConfiguration?.accessKeyId
            val secretAccessKey = awsConfiguration?.secretAccessKey
            val bucketName = awsConfiguration?.bucket ?: ""

            images.forEach { image ->
                val metadata = ObjectMetadata()
                val bos = ByteArrayOutputStream()
                // Compresses to JPEG at quality 90 into memory so the exact byte count is known
                // before the put and can be sent as the content length.
                image.compress(Bitmap.CompressFormat.JPEG, 90, bos)
                metadata.contentLength = bos.size().toLong()
                // Asks S3 to encrypt the stored object server-side with AES-256.
                metadata.sseAlgorithm = ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION
                val bs: InputStream = ByteArrayInputStream(bos.toByteArray())
                val fileName = simpleDateFormat.format(OffsetDateTime.now()) + ".jpg"
                val fileIdentifier = OldUtils.randomString(20)
                // Keys follow users/<userId>/media/images/<fileIdentifier>/<fileName>, so two
                // images stamped in the same millisecond still differ by the fileIdentifier
                // segment.
                val key = "users/$userId/media/images/$fileIdentifier/$fileName"

                // The try sits inside the loop, so one failed upload does not stop the remaining
                // images.
                try {
                    val awsCredentials = BasicAWSCredentials(accessKey, secretAccessKey)
                    val clientConfiguration = ClientConfiguration()
                    clientConfiguration.withConnectionTimeout(15000)
                    clientConfiguration.withSocketTimeout(15000)
                    val s3Client =
                        AmazonS3Client(awsCredentials, Region.getRegion(Regions.US_EAST_1), clientConfiguration)
                    // The s3Endpoint setting points the client at another file store (the backend stand-in).
                    System.getProperty("s3Endpoint")?.let { s3Client.setEndpoint(it) }

                    // The Private canned ACL keeps the object from being publicly readable; the
                    // returned eTag is kept in the metadata.
                    val awsS3PutResult = s3Client.putObject(
                        PutObjectRequest(bucketName, key, bs, metadata)
                            .withCannedAcl(CannedAccessControlList.Private)
                    )

                    val url = NetworkConstants.createS3Url(bucketName, key)

                    imageList.add(
                        S3ImageMetadata(
                            eTag = awsS3PutResult.eTag,
                            bucketName = bucketName,
                            imageKey = key,
                            imageLink = url,
                            imageName = fileName,
                            type = "image"
                        )
                    )
                } catch (e: Exception) {
                    // The failed image is left out of the result, and callers cannot tell which
                    // URI it came from.
                    appLogger.e(TAG, "Failed to upload an image to AWS S3 for a form image question: ${e.message}")
                }
            }

            return@withContext imageList
        }

    /**
     * Failures are logged rather than thrown, so the caller is not told whether the delete
     * succeeded.
     */
    suspend fun deleteImageFromAWS(imageMetadata: S3ImageMetadata) = withContext(Dispatchers.IO) {
        val appConfig = appConfigPreferences.getAppConfig()
        val awsConfiguration = appConfig?.awsConfiguration
        val accessKey = awsConfiguration?.accessKeyId
        val secretAccessKey = awsConfiguration?.secretAccessKey
        val bucketName = awsConfiguration?.bucket ?: ""

        try {
            val awsCredentials = BasicAWSCredentials(accessKey, secretAccessKey)
            val clientConfiguration = ClientConfiguration()
            clientConfiguration.withConnectionTimeout(15000)
            clientConfiguration.withSocketTimeout(15000)
            val s3Client =
                AmazonS3Client(awsCredentials, Region.getRegion(Regions.US_EAST_1), clientConfiguration)
            System.getProperty("s3Endpoint")?.let { s3Client.setEndpoint(it) }

            // The bucket comes from the current config rather than imageMetadata.bucketName; only
            // the key is taken from the metadata.
            val deleteObjectRequest = DeleteObjectRequest(bucketName, imageMetadata.imageKey)
            s3Client.deleteObject(deleteObjectRequest)
        } catch (e: Exception) {
            appLogger.e(TAG, "Failed to delete an image from AWS S3 for a form image question: ${e.message}")
        }
    }
}
