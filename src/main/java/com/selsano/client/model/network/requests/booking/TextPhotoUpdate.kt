/*
 * Holds a required text and optional image metadata, which Moshi maps to JSON.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.shared.network.S3ImageMetadata
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextPhotoUpdate(
    val text: String,
    val image: S3ImageMetadata?,
)
