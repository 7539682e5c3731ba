/*
 * Pairs a bucket name with an object key, mapped to the JSON names "Bucket" and "Key".
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AWSFile(
    @Json(name = "Bucket") var bucket: String,
    @Json(name = "Key") var key: String
) : Serializable
