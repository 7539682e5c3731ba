/*
 * Holds a required status, an optional error code and a time that defaults to the moment of
 * construction when no time is given. It is Serializable and mapped to JSON by Moshi.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeValidation(
    val status: CheckInOutValidationStatus,
    val code: CheckInOutErrorCode?,
    val time: Date = Calendar.getInstance().time,
): Serializable
