/*
 * Three required strings that Moshi reads and writes as one JSON object.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwsConfiguration(
    val accessKeyId: String,
    val secretAccessKey: String,
    val bucket: String
)
