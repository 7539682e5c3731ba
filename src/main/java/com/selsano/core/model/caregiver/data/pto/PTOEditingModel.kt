/*
 * Holds an editable record of location, status, reason, admin feedback, unavailability and pay
 * data, plus a link to associated data, with a JSON key set for each property. Every parameter has
 * a default, so an empty object yields null fields and new nested unavailability and pay models.
 * The property payInfo is read and written under the key payModel.
 */
package com.selsano.core.model.caregiver.data.pto

import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PTOEditingModel(
    @Json(name = "location")
    var location: LocationModel? = null,
    @Json(name = "status")
    val status: PTORequestStatus? = null,
    @Json(name = "requestReason")
    var requestReason: String? = null,
    @Json(name = "adminNote")
    val adminNote: String? = null,
    @Json(name = "adminActionDate")
    val adminActionDate: OffsetDateTime? = null,
    @Json(name = "tempUnavailability")
    var tempUnavailability: PTOEditingTempUnavailabilityModel = PTOEditingTempUnavailabilityModel(),
    @Json(name = "payModel")
    var payInfo: PTOEditingPayModel = PTOEditingPayModel(),
    @Json(name = "associatedDataId")
    var associatedDataId: String? = null,
    @Json(name = "associatedDataType")
    var associatedDataType: PTORequestType? = null
)
