/*
 * Builds the ordered rows of a caregiver suggestion details screen from an editable visit and a
 * caregiver suggestion entity. generateUiDto adds rows in a fixed order: an optional status tag,
 * the visit card, an optional note, an optional distance block, then the requirement, preference,
 * availability and overtime sections. Each of those four sections gets a SectionHeader and is
 * skipped when its source data is null; requirements and preferences are also skipped when empty.
 * Helper factories, created once per instance with the same context, build the card, note,
 * distance and tag rows, while this class builds the headers and comparison rows itself.
 */
package com.lanvalio.office.ui.visits.ovm.details

import android.content.Context

import com.selsano.core.designsystem.R as FaRes
import com.selsano.core.model.dto.InfoWithIcon
import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.consts.visits.CaregiverVisitRequirements
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.model.dto.visits.suggestions.CaregiverSuggestionDetailsUiDto
import com.lanvalio.office.model.dto.visits.suggestions.ComparisonUiData
import com.lanvalio.office.ui.OfficeUiFactory
import com.lanvalio.office.ui.components.factory.VisitCardUiFactory
import com.lanvalio.office.ui.visits.ovm.components.ApplicationStatusTagFactory
import com.lanvalio.office.ui.visits.ovm.components.distance.AddressDetailsUiFactory
import com.lanvalio.office.ui.visits.ovm.components.note.OvmNoteUiFactory

import core.common.ext.isWithin

import java.text.DecimalFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale

class CaregiverSuggestionDetailsUiFactory(
    private val context: Context,
    appLocale: Locale,
) {
    private val visitCardUiFactory = VisitCardUiFactory(context, appLocale)
    /**
     * Shows hours with at most one fraction digit and drops a trailing zero, so 7.0 becomes "7"
     * and 7.25 becomes "7.2". It uses the default locale's separators, not appLocale.
     */
    private val decimalFormat =
        DecimalFormat.getInstance().apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 1
        }
    /**
     * Month abbreviation and two-digit day, used as the start of overtime ranges that fall outside
     * this week and next week.
     */
    private val dateFormatter =
        LocalizedDateTimeFormatter.ofPattern("MMM dd")
    private val ovmNoteUiFactory = OvmNoteUiFactory(context)
    private val addressDetailsUiFactory = AddressDetailsUiFactory(context)
    private val applicationStatusTagFactory = ApplicationStatusTagFactory(context)

    fun generateUiDto(
        visit: EditableVisitDto,
        caregiverSuggestionEntity: CaregiverSuggestionEntity,
    ): ArrayList<CaregiverSuggestionDetailsUiDto> {
        val list = ArrayList<CaregiverSuggestionDetailsUiDto>()
        // The status row needs a non-null status, and getDetailsTag may still return null, in
        // which case no row is added.
        caregiverSuggestionEntity.status?.let {
            val fullName = OfficeUiFactory().getFullName(caregiverSuggestionEntity.firstName, caregiverSuggestionEntity.lastName)
            applicationStatusTagFactory.getDetailsTag(fullName, it)?.let(list::add)
        }
        // The visit card is always present, and its clientName feeds the note row that follows.
        val visitUiDto = visitCardUiFactory.getVisitInfo(visit)
        list.add(visitUiDto)

        visitUiDto.let { visitUiDto ->
            ovmNoteUiFactory
                .getDetailsDto(visitUiDto.clientName, caregiverSuggestionEntity.ovmNotes)
                ?.let(list::add)
        }

        // The distance row is added only when the entity carries a distance.
        caregiverSuggestionEntity.distance?.let {
            list.add(addressDetailsUiFactory.getAddressDetails(visit, it))
        }

        // Each requirement becomes a Comparison: the left side holds the label and category icon,
        // and the right side has empty text with a check or cross icon. The fourth argument is
        // true for every row except the first, and the last argument is false here and true in the
        // preferences section.
        caregiverSuggestionEntity.visitRequirements?.let { visitRequirements ->
            if (visitRequirements.isNotEmpty()) {
                val section1Title = context.getString(R.string.caregiver_suggestions_section_label_visit_requirements)
                list.add(CaregiverSuggestionDetailsUiDto.SectionHeader(section1Title))
                list.addAll(
                    visitRequirements.mapIndexed { index, it ->
                        CaregiverSuggestionDetailsUiDto.Comparison(
                            InfoWithIcon(
                                info = it.label,
                                // Icon of the matching requirement category, 0 when the category is unknown
                                icon =
                                    CaregiverVisitRequirements.entries
                                        .firstOrNull { requirement -> requirement.name == it.category }
                                        ?.iconResId ?: 0,
                            ),
                            InfoWithIcon(
                                info = "",
                                icon =
                                    if (it.isMatch) {
                                        FaRes.drawable.fa_circle_check_solid
                                    } else {
                                        FaRes.drawable.fa_circle_xmark_solid
                                    },
                            ),
                            it.isMatch,
                            index != 0,
                            false,
                        )
                    },
                )
            }
        }

        // This uses the same mapping as requirements, with a different header and true as the last
        // Comparison argument.
        caregiverSuggestionEntity.visitPreferences?.let { visitPreferences ->
            if (visitPreferences.isNotEmpty()) {
                val section2Title = context.getString(R.string.caregiver_suggestions_section_label_visit_preferences)
                list.add(CaregiverSuggestionDetailsUiDto.SectionHeader(section2Title))
                list.addAll(
                    visitPreferences.mapIndexed { index, it ->
                        CaregiverSuggestionDetailsUiDto.Comparison(
                            InfoWithIcon(
                                info = it.label,
                                // Icon of the matching requirement category, 0 when the category is unknown
                                icon =
                                    CaregiverVisitRequirements.entries
                                        .firstOrNull { requirement -> requirement.name == it.category }
                                        ?.iconResId ?: 0,
                            ),
                            InfoWithIcon(
                                info = "",
                                icon =
                                    if (it.isMatch) {
                                        FaRes.drawable.fa_circle_check_solid
                                    } else {
                                        FaRes.drawable.fa_circle_xmark_solid
                                    },
                            ),
                            it.isMatch,
                            index != 0,
                            true,
                        )
                    },
                )
            }
        }

        // There is no emptiness check here, so an empty report still adds the header and an
        // Availability row with no entries. An entry counts as a match when scheduled hours do not
        // exceed available hours, so 32 against 40 matches and 40.5 against 40 does not.
        caregiverSuggestionEntity.weeklyAvailabilityReport?.let { availability ->
            val section3Title = context.getString(R.string.caregiver_suggestions_section_label_availability)
            list.add(CaregiverSuggestionDetailsUiDto.SectionHeader(section3Title))
            val availabilityDetails =
                availability.map {
                    ComparisonUiData(
                        it.leftText,
                        decimalFormat.format(it.scheduledHours),
                        decimalFormat.format(it.totalAvailableHours),
                        it.scheduledHours <= it.totalAvailableHours,
                    )
                }
            list.add(CaregiverSuggestionDetailsUiDto.Availability(caregiverSuggestionEntity.availabilityNotes, availabilityDetails))
        }

        caregiverSuggestionEntity.weeklyOvertimeReport?.let { overtime ->
            val section4Title = context.getString(R.string.caregiver_suggestions_section_label_overtime)
            list.add(CaregiverSuggestionDetailsUiDto.SectionHeader(section4Title))
            // Takes midnight today in the visit's time zone and makes it an offset instant;
            // nextWeek is that instant plus seven days. ZoneId.of throws if timeZoneId is not a
            // valid zone id.
            val thisWeek = LocalDate.now(ZoneId.of(visit.timeZoneId)).atStartOfDay().atZone(ZoneId.of(visit.timeZoneId)).toOffsetDateTime()
            val nextWeek = thisWeek.plusWeeks(1)
            val overtimeDetails =
                overtime.sortedBy { it.start }.map {
                    val start = OffsetDateTime.parse(it.start)
                    val end = OffsetDateTime.parse(it.end)
                    // The this-week label wins when isWithin reports today's midnight inside
                    // start..end, and next week is checked only after that. Any other range shows
                    // the formatted start and only the end's day of month, for example "Mar 03 -
                    // 9".
                    val label =
                        when {
                            thisWeek.isWithin(start, end) -> context.getString(R.string.caregiver_suggestions_comparision_date_range_this_week)
                            nextWeek.isWithin(start, end) -> context.getString(R.string.caregiver_suggestions_comparision_date_range_next_week)
                            else -> "${dateFormatter.format(start)} - ${end.dayOfMonth}"
                        }
                    // An entry matches only when the new overtime is zero or less, so 0.0 matches
                    // and 1.5 does not.
                    ComparisonUiData(
                        label,
                        decimalFormat.format(it.originalOvertimeHours),
                        decimalFormat.format(it.newOvertimeHours),
                        it.newOvertimeHours <= 0.0,
                    )
                }.toList()
            list.add(CaregiverSuggestionDetailsUiDto.Overtime(overtimeDetails))
        }
        // Each call returns a new list that the caller may mutate.
        return list
    }
}
