package core.common.helper

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.selsano.core.model.dto.auth.AwsConfiguration
import core.common.ext.getAwsImageUrl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.Instant

object ImageHelper {

    /**
     * A presigned URL for the image stored under the key currentUrl in the configured bucket.
     */
    fun getAwsImageUrl(currentUrl: String, awsConfiguration: AwsConfiguration): String =
        awsConfiguration.getAwsImageUrl(currentUrl)

    /**
     * Decodes the image at uri; null when it cannot be read or decoded.
     */
    fun createBitmapFromUri(contentResolver: ContentResolver, uri: Uri): Bitmap? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri))
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A new empty temporary PNG file; null when it cannot be created.
     */
    fun createImageFile(): File? {
        return try {
            File.createTempFile(Environment.DIRECTORY_PICTURES, "image${Instant.now().toEpochMilli()}.png")
        } catch (e: IOException) {
            null
        }
    }

    fun saveBitmapToPNG(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * A content URI, through the app's "<packageName>.provider" FileProvider, of a new temporary
     * image file for the camera to write.
     */
    fun generateTempUriForImage(context: Context): Uri {
        val imageFile =
            File.createTempFile(Environment.DIRECTORY_PICTURES, "image${Instant.now().toEpochMilli()}.png")
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", imageFile)
    }

    /**
     * Deletes the image at uri; failures are ignored.
     */
    fun tryDeletingImage(context: Context, uri: Uri) {
        try {
            context.contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
            // Nothing to clean up when the image is already gone or cannot be reached.
        }
    }
}
