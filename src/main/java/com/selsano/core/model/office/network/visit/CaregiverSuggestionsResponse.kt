/*
 * Describes one caregiver suggestion as received over the network and converts a list of them into
 * local CaregiverSuggestionEntity records. Each response is mapped field by field, and nested
 * objects are converted through their own toLocalEntity methods.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.squareup.moshi.JsonClass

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
    val visitPreferences: List<VisitPreference>,
    val visitRequirements: List<VisitPreference>,
    val weeklyAvailabilityReport: List<AvailabilityReportWeek>?,
    val weeklyOvertimeReport: List<SuggestionsOvertimeReportWeek>?,
    val distance: CaregiverSuggestionDistance?,
    val ovmNotes: OvmNotes?
)

/**
 * Output keeps the input's order and size, one entity per response, and cgid becomes the entity
 * id; newTotalHoursThisWeek is not passed on.
 */
fun List<CaregiverSuggestionsResponse>.toLocalCaregiverSuggestions(): List<CaregiverSuggestionEntity> {
    return map {
        // The nullable reports, distance and ovmNotes stay null when absent, while
        // visitPreferences and visitRequirements are always mapped, so an empty list yields an
        // empty list.
        CaregiverSuggestionEntity(
            id = it.cgid,
            firstName = it.firstName,
            lastName = it.lastName,
            gender = it.gender,
            designation = it.designation,
            avatarUrl = it.avatarUrl,
            newTotalOvertimeHoursThisWeek = it.newTotalOvertimeHoursThisWeek,
            availabilityNotes = it.availabilityNotes,
            status = it.status.toLocalEntity(),
            visitPreferences = it.visitPreferences.map { data -> data.toLocalEntity() },
            visitRequirements = it.visitRequirements.map { data -> data.toLocalEntity() },
            weeklyAvailabilityReport = it.weeklyAvailabilityReport?.map { data -> data.toLocalEntity() },
            weeklyOvertimeReport = it.weeklyOvertimeReport?.map { data -> data.toLocalEntity() },
            distance = it.distance?.toLocalEntity(),
            ovmNotes = it.ovmNotes?.toLocalEntity()
        )
    }
}
