/*
 * Parcelable, Moshi-mapped settings holding one required flag on whether payroll balances may be
 * exceeded.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PayrollBalanceTypeData(
    val allowPayrollBalancesToBeExceeded: Boolean
) : Parcelable
