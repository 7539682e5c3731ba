/*
 * Holds one suggested caregiver, with its profile, availability, overtime, preference, distance
 * and note details.
 */
package com.selsano.core.model.office.entity

/**
 * Only id is required; every other property is nullable, so absent data stays null instead of
 * being given a default.
 */
data class CaregiverSuggestionEntity(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val designation: String?,
    val avatarUrl: String?,
    val newTotalOvertimeHoursThisWeek: Double?,
    val availabilityNotes: String?,
    val status: StatusLocalData?,
    val visitPreferences: List<VisitPreferenceLocalData>?,
    val visitRequirements: List<VisitPreferenceLocalData>?,
    val weeklyAvailabilityReport: List<AvailabilityReportWeekLocalData>?,
    val weeklyOvertimeReport: List<SuggestionsOvertimeReportWeekLocalData>?,
    val distance: CaregiverSuggestionDistanceLocalData?,
    val ovmNotes: OvmNotesLocalData?
)
