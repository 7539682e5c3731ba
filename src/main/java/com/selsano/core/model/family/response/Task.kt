/*
 * Carries one task from JSON, through the generated Moshi adapter, and between Android components
 * as a Parcelable.
 */
package com.selsano.core.model.family.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * JSON may omit header, which becomes empty, or report, which stays null; id, type and isCompleted
 * are required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Task(
	@Json(name = "header") val header: String = "",
	@Json(name = "id") val id: String,
	@Json(name = "report") val report: @RawValue Any?,
	@Json(name = "type") val type: String,
	@Json(name = "isCompleted") val isCompleted: Boolean,
) : Parcelable
