/*
 * Defines a closed set of immutable item variants for one details view. Each variant is a data
 * class with generated equality, so a `when` over the sealed parent can cover every variant
 * without an else branch.
 */
package com.lanvalio.office.model.dto.visits.suggestions

import android.graphics.drawable.Drawable
import com.selsano.core.model.dto.InfoWithIcon
import com.lanvalio.office.model.dto.visits.scheduling.VisitTimeUiData

sealed class CaregiverSuggestionDetailsUiDto {
    /**
     * Colors are plain Ints and the icon is nullable, so callers must handle a status shown
     * without an icon.
     */
    data class ApplicationStatus(val text: String, val surfaceColor: Int, val onSurfaceColor: Int,val icon: Drawable?) : CaregiverSuggestionDetailsUiDto()
    /**
     * Only clientName is required; every other field is nullable and may be absent.
     */
    data class VisitInfo(
        val clientName: String,
        val visitType : String?,
        val shiftStartTimeData : VisitTimeUiData?,
        val shiftEndTimeUiData : VisitTimeUiData?,
        val shiftDuration : String?,
        val visitStartDate : String?,
        val repeatData : String?,
        val repeatEndData : String?
            ) :
        CaregiverSuggestionDetailsUiDto()

    /**
     * Both intent strings are nullable, unlike the address texts and distance.
     */
    data class Address(
        val distance: String,
        val caregiverAddress: String,
        val clientAddress: String,
        val clientAddressType: String,
        val clientAddressIntent: String?,
        val caregiverAddressIntent : String?
    ) : CaregiverSuggestionDetailsUiDto()
    data class Comparison(
        val label: InfoWithIcon,
        val value: InfoWithIcon,
        val isMatch: Boolean,
        val showDivider: Boolean,
        val isPreferences: Boolean
    ) : CaregiverSuggestionDetailsUiDto()

    data class Overtime(
        val overtimeList: List<ComparisonUiData>
    ) : CaregiverSuggestionDetailsUiDto()

    /**
     * Uses the same ComparisonUiData list type as Overtime and adds optional notes.
     */
    data class Availability(
        val availabilityNotes: String?,
        val availabilityList: List<ComparisonUiData>
    ) : CaregiverSuggestionDetailsUiDto()

    data class SectionHeader(val sectionTitle: String) : CaregiverSuggestionDetailsUiDto()
    /**
     * header is required, while notes, phoneCalls and voiceMails may each be null.
     */
    data class Notes(
        val header: String,
        val notes: String?,
        val phoneCalls: String?,
        val voiceMails: String?
    ) : CaregiverSuggestionDetailsUiDto()
}
