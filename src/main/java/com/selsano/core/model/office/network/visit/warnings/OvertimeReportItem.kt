/*
 * Parcelable record, mapped to JSON by Moshi, holding two nullable strings, overtime hours and
 * payable-amount increases, and a count of overtime weeks.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OvertimeReportItem(
    val cgfn: String?,
    val cgln: String?,
    val totalOvertimeHoursIncrease: Double,
    val totalOvertimePayableAmountIncrease: Double,
    val numWeeksInOvertime: Int
) : Parcelable
