package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A single item in a central schedule response
 */
@JsonClass(generateAdapter = true)
data class CentralScheduleItemResponse(
    @Json(name = "client")
    val client: ClientData,

    @Json(name = "caregiver")
    val caregiver: CaregiverData?,

    @Json(name = "visit")
    val visit: VisitData
)
