/*
 * Parcelable, Moshi-read report entry pairing nullable cgfn and cgln with two non-null lists of
 * conflicting ScheduleConflictVisit values.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ScheduleConflictReportItem(
    val cgfn: String?,
    val cgln: String?,
    val conflictingVisits: List<ScheduleConflictVisit>,
    val conflictingRecurringVisits: List<ScheduleConflictVisit>,
) : Parcelable
