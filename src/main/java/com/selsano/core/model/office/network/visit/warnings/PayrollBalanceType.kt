/*
 * Parcelable, Moshi-mapped balance type pairing required text with its required nested settings.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PayrollBalanceType(
    val text: String,
    val data: PayrollBalanceTypeData
) : Parcelable
