/*
 * Parcelable, Moshi-mapped payroll balance entry: optional proposed and current hour figures, a
 * required balance type, and an optional blocking flag.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PayrollBalanceItem(
    val proposedTotalScheduledToBePaidHours: Double?,
    val currentBalanceHours: Double?,
    val payrollBalanceType: PayrollBalanceType,
    val isBlocking: Boolean?
) : Parcelable
