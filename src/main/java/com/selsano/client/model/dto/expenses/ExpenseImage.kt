/*
 * An expense image is either remote, with its path and S3 metadata, or local, known only by its
 * Uri.
 */
package com.selsano.client.model.dto.expenses

import android.net.Uri
import com.selsano.core.model.shared.network.S3ImageMetadata

sealed class ExpenseImage {
    data class RemoteImage(
        val imagePath: String,
        val photoDetails: S3ImageMetadata
    ) : ExpenseImage()

    data class LocalImage(
        val uri: Uri
    ) : ExpenseImage()
}
