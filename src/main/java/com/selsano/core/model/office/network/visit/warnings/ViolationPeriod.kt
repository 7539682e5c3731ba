/*
 * Carries one violation period's data for JSON through Moshi and for Android parcels;
 * constraintType is the only non-nullable field.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ViolationPeriod(
    val period: String?,

    val constraintType: String,

    val newAmount: Double?,

    val allowedDaysOfWeek: List<Int>?
): Parcelable
