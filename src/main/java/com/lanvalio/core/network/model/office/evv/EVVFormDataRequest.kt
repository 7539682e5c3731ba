/*
 * Request body of optional EVV form values: approved times as strings, reasons for unverified
 * times, and an edit reason.
 */
package com.lanvalio.core.network.model.office.evv

import com.selsano.core.model.office.network.visit.EVVReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only editReason lacks a default, so callers must pass it, even as null.
 */
@JsonClass(generateAdapter = true)
data class EVVFormDataRequest(
    @Json(name = "approvedStartTime") val approvedStartTime: String? = null,
    @Json(name = "approvedEndTime") val approvedEndTime: String? = null,
    @Json(name = "unverifiedStartTimeReason") val unverifiedStartTimeReason: EVVReason? = null,
    @Json(name = "unverifiedEndTimeReason") val unverifiedEndTimeReason: EVVReason? = null,
    @Json(name = "editReason") val editReason: EVVReason?,
)
