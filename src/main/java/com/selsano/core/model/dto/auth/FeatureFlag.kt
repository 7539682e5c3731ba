/*
 * Pairs a feature name with two required booleans, disableView and disableEdit.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFlag(
    val feature: String,
    val disableView: Boolean,
    val disableEdit: Boolean
)
