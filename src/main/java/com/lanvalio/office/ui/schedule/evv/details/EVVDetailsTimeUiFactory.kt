/*
 * Turns EVV time data into section DTOs for the details screen: a read-only time row, an
 * approved-time row the user may be able to edit, and an unverified-reason row. Each time is moved
 * into the visit's zone and formatted with one locale-aware 12-hour formatter held as a field.
 * Missing values fall back to the shared "unset" string resource. Visibility flags in the field
 * configs can remove the approved and reason rows by returning null, while a read-only row is
 * returned on every call.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.content.Context
import com.selsano.core.model.office.data.schedule.EVVColorStatus
import com.selsano.core.model.office.data.schedule.EVVTimeWithStatusModel
import com.selsano.core.model.office.data.schedule.evv.EVVApprovedTimeFieldConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVReasonFieldConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVReasonModel
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.evv.EVVDetailsSectionUiDto
import com.lanvalio.office.model.dto.evv.EVVTimeSectionCategory
import com.lanvalio.office.model.dto.evv.EVVTimeUiCategory
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class EVVDetailsTimeUiFactory(
    private val context: Context,
    appLocale: Locale,
) {

    /**
     * "h:mm a" gives an unpadded 12-hour clock with a marker localized through appLocale, so 14:05
     * shows as "2:05 PM" in an English locale.
     */
    private val timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("h:mm a", appLocale)

    fun getUnverifiedTimeReasonDto(
        reasonModel: EVVReasonModel?,
        reasonFieldConfig: EVVReasonFieldConfigModel,
        timeType: EVVTimeUiCategory,
        sectionType: EVVTimeSectionCategory
    ): EVVDetailsSectionUiDto.Time.UnverifiedReasonSection? {
        // A hidden field yields null, so the caller's Time section carries no reason row at all;
        // isRequired only takes effect when the field is visible.
        if (!reasonFieldConfig.isVisible) return null

        return EVVDetailsSectionUiDto.Time.UnverifiedReasonSection(
            iconResId = timeType.iconResId,
            labelResId = timeType.labelResId,
            value = reasonModel?.text ?: context.getString(R.string.evv_details_label_unset),
            isRequired = reasonFieldConfig.isRequired,
            selectedReasonId = reasonModel?.id,
            sectionCategory = sectionType
        )
    }

    fun getReadOnlyTimeDto(
        time: OffsetDateTime?,
        timeType: EVVTimeUiCategory,
        timezoneId: ZoneId
    ): EVVDetailsSectionUiDto.Time.ReadOnlyTimeSection {
        val value = if (time == null) {
            context.getString(R.string.evv_details_label_unset)
        } else {
            // atZoneSameInstant keeps the instant and changes the wall clock: 15:30+00:00 shown in
            // a zone at -05:00 becomes "10:30 AM".
            val zonedTime = time.atZoneSameInstant(timezoneId)
            zonedTime.format(timeFormatter)
        }
        return EVVDetailsSectionUiDto.Time.ReadOnlyTimeSection(
            labelResId = timeType.labelResId,
            labelIconResId = timeType.iconResId,
            value = value
        )
    }

    /**
     * Resolves a status to a color resource id; a null status falls into the neutral branch.
     */
    private fun getColor(
        evvColorStatus: EVVColorStatus?
    ): Int {
        return when (evvColorStatus) {
            EVVColorStatus.SUCCESS -> R.color.visit_status_color_success
            EVVColorStatus.WARNING -> R.color.visit_status_color_warning
            EVVColorStatus.DANGER -> R.color.visit_status_color_danger
            else -> R.color.visit_status_color_neutral
        }
    }

    fun getUpdatableUIDto(
        model: EVVTimeWithStatusModel?,
        approvedTimeFieldConfig: EVVApprovedTimeFieldConfigModel,
        timeType: EVVTimeUiCategory,
        timezoneId: ZoneId,
        sectionCategory: EVVTimeSectionCategory,
        nextDayText: String?
    ): EVVDetailsSectionUiDto.Time.UpdatableTimeSection? {
        // A hidden approved field returns null instead of a row.
        if (!approvedTimeFieldConfig.isVisible) return null

        val value: String
        val localTime: LocalTime?
        val isActionable: Boolean

        // Without an approved time the row is actionable whatever isEditable says, shows the unset
        // text, and has no timeStamp.
        if (model == null) {
            value = context.getString(R.string.evv_details_label_unset)
            isActionable = true
            localTime = null
        } else {
            val zonedDateTime = model.dateTime.atZoneSameInstant(timezoneId)
            // Once a time exists, editability follows the field config.
            isActionable = approvedTimeFieldConfig.isEditable
            // timeStamp holds the same zoned wall-clock time as the displayed text, without its
            // date.
            localTime = zonedDateTime.toLocalTime()
            value = zonedDateTime.format(timeFormatter)
        }

        return EVVDetailsSectionUiDto.Time.UpdatableTimeSection(
            labelResId = timeType.labelResId,
            labelIconResId = timeType.iconResId,
            value = value,
            timeStamp = localTime,
            evvTimeUiCategory = timeType,
            evvTimeSectionCategory = sectionCategory,
            valueColorStateListResId = getColor(model?.status),
            isEditable = isActionable,
            nextDayString = nextDayText
        )
    }
}
