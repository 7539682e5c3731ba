package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonClass

/**
 * cgid and status must be present. The preference and requirement lists are required, but their
 * elements may be null.
 */
@JsonClass(generateAdapter = true)
data class CaregiverSuggestionsResponse(
    val avatarUrl: String?,
    val cgid : String,
    val designation: String?,
    val firstName: String?,
    val gender: String?,
    val lastName: String?,
    val newTotalHoursThisWeek: Double?,
    val newTotalOvertimeHoursThisWeek: Double?,
    val availabilityNotes: String?,
    val status: Status,
    val visitPreferences: List<VisitPreference?>,
    val visitRequirements: List<VisitPreference?>,
    val weeklyAvailabilityReport: List<AvailabilityReportWeek>?,
    val weeklyOvertimeReport: List<SuggestionsOvertimeReportWeek>?,
    val distance: CaregiverSuggestionDistance?,
    val ovmNotes: OvmNotes?
)
