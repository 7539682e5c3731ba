/*
 * One conflicting visit with cfn, cln, nTime and visitType, plus a derived clientName.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ScheduleConflictVisit(
    val cfn: String?,
    val cln: String?,
    val nTime: VisitWarningTime,
    val visitType: String,
) : Parcelable {

    /**
     * Left out of the parcel but rebuilt on construction, a null part shows as "?", so cfn "A"
     * with a null cln gives "A ?".
     */
    @IgnoredOnParcel
    val clientName = "${cfn ?: "?"} ${cln ?: "?"}"
}
