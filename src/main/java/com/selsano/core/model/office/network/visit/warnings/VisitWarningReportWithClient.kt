/*
 * Holds a warning report with a client count, a mutable list of AuthorizationHoursReportItem
 * entries and a blocking flag, for Moshi JSON and Parcelable.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VisitWarningReportWithClient(
    val numClientsWithWarnings: Int,
    val reportItems: MutableList<AuthorizationHoursReportItem>,
    val isBlocking: Boolean
) : Parcelable
