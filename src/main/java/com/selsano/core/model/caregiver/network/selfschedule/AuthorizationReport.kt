/*
 * Pairs a nullable list of AuthHoursConstraint with a nullable phone number, usable as a
 * Parcelable and through Moshi.
 */
package com.selsano.core.model.caregiver.network.selfschedule

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AuthorizationReport(
    val constraints: List<AuthHoursConstraint>?,
    val phoneNumber: String?
): Parcelable
