/*
 * Moshi-readable, Parcelable report entry pairing nullable cgfn and cgln with a non-null list of
 * PayrollBalanceItem values.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PayrollBalancesReportItem(
    val cgfn: String?,
    val cgln: String?,
    val payrollBalanceItems: List<PayrollBalanceItem>,
) : Parcelable
