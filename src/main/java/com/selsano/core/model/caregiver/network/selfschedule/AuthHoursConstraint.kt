/*
 * Holds one authorization-hours constraint as strings and is Parcelable through @Parcelize; only
 * localizedPeriod is declared non-null.
 */
package com.selsano.core.model.caregiver.network.selfschedule

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AuthHoursConstraint(
    val unscheduledAmount: String?,
    val violatedAmount: String?,
    val localizedUnit: String?,
    val localizedPeriod: String
): Parcelable
