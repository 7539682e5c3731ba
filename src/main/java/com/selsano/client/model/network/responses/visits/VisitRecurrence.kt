/*
 * Holds one visit recurrence rule, parsed from JSON by Moshi and passed as a Parcelable, with UI
 * flags kept out of the parcel.
 */
package com.selsano.client.model.network.responses.visits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VisitRecurrence(
    @Json(name = "id")
    val id: String,
    @Json(name = "_id")
    val _id: String,
    @Json(name = "day")
    val day: String?,
    @Json(name = "endTime")
    val endTime: String,
    @Json(name = "nextDay")
    val nextDay: Boolean,
    @Json(name = "startTime")
    val startTime: String,
    @Json(name = "date")
    val date: String?,
    val interval: Int?,
    val dayOfWeek: DayOfWeekRecurrence?,
    val dateOfMonth: DateOfMonthRecurrence?,
    val endType: String?
) : Parcelable {
    /**
     * Not written to the parcel, so an unparceled copy starts as true again, as does isChecked.
     */
    @IgnoredOnParcel
    var isEnabled: Boolean = true
    @IgnoredOnParcel
    var isChecked: Boolean = true
    /**
     * Set once at construction, ignoring case, so "never" counts too; a null endType gives false.
     */
    @IgnoredOnParcel
    val isNeverEnding: Boolean = "NEVER".equals(endType, true)
}
