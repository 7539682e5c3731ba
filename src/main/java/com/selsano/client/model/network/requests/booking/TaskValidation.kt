/*
 * Task check result with a status, an optional error code, optional total and completed task
 * counts, and a time that defaults to construction. It is Serializable, and Moshi generates its
 * adapter.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class  TaskValidation(
    val status: CheckInOutValidationStatus,
    val code: CheckInOutErrorCode?,
    val tasksTotalCount: Int?,
    val tasksCompletedCount: Int?,
    val time: Date = Calendar.getInstance().time): Serializable
