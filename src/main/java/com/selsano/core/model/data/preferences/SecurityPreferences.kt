/*
 * Stores an optional pin code, a biometrics flag and a nullable version.
 */
package com.selsano.core.model.data.preferences

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityPreferences(
    var pinCode: String? = null,
    var isBiometricsEnabled: Boolean = false,
    var version: Int? = 0
)
