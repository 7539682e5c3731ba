package com.selsano.client.model.network.responses.visits

import android.os.Parcelable
import com.selsano.core.model.consts.visits.OpenVisitType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.random.Random

/**
 * A visit from a client to be responded
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Visit(
    @Json(name = "filters")
    val filters: Filters,
    @Json(name = "job")
    val visitDetails: VisitDetails,
    /**
     * The shift of this visit. When null, [requireShift] builds one from [visitDetails].
     */
    @Json(name = "shift")
    val shift: Shift?,
    val uid: String = Random.nextInt().toString()
) : Parcelable {
    /**
     * Not written to the parcel. Parcelize rebuilds the object through the constructor, so this is
     * derived again from filters on unparcel.
     */
    @IgnoredOnParcel
    val openVisitType: OpenVisitType =
        when {
            (!filters.isApplied && !filters.isDeclined) -> {
                // Not associated with this visit yet
                OpenVisitType.NOT_RESPONDED
            }
            (filters.isApplied) -> {
                // If both isApplied and isDeclined are true, APPLIED wins.
                OpenVisitType.APPLIED
            }
            else -> OpenVisitType.DECLINED
        }

    /**
     * A new but equal Shift is built on each call when shift is null.
     */
    fun requireShift(): Shift = shift ?: Shift(id = visitDetails.id, startDate = visitDetails.startDate, endDate = visitDetails.endDate, timezone = visitDetails.timezone)

    /**
     * If [shift] is null, returns the first of [VisitDetails.shiftRecurrences];
     * otherwise returns the recurrence whose [VisitRecurrence._id] matches the shift's id.
     * This might be null anyways
     */
    fun getVisitRecurrenceViaShift(): VisitRecurrence? {
        val shiftId = shift?.id ?: return visitDetails.shiftRecurrences?.firstOrNull()
        // Null when shiftRecurrences is null or no recurrence has this shift's id.
        return visitDetails.shiftRecurrences?.firstOrNull {
            it._id == shiftId
        }
    }
}
