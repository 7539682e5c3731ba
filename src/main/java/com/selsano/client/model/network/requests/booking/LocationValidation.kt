/*
 * Location check result with a status, an optional error code and an in-fence flag. Its time
 * defaults to the moment of construction. Moshi generates the JSON adapter, and the class is
 * Serializable.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class  LocationValidation(
    val status: CheckInOutValidationStatus,
    val code: CheckInOutErrorCode?,
    val inFence: Boolean?,
    val time: Date = Calendar.getInstance().time): Serializable
