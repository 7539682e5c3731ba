/*
 * Binds visit-detail views for one shift: a timezone hint row, a date and time block with colored
 * AM/PM chips, a distance label in the configured unit system, and a styled action button. Each
 * function keeps no state and touches only the binding or button it is given, so they can be
 * called in any order. Shift times are converted into the shift's own zone before formatting, so
 * the clock times shown are those at the shift's location rather than the device's.
 */
package com.selsano.client.ui.visits.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.button.MaterialButton
import com.selsano.client.databinding.ItemVisitDateBinding
import com.selsano.client.databinding.ViewVisitFieldDetailsBinding
import com.selsano.client.databinding.ViewVisitFieldTimeBinding
import com.selsano.client.di.UnitSystemProvider
import com.selsano.client.model.consts.UnitSystem
import com.selsano.client.model.dto.visits.VisitDetailsButtonDto
import com.selsano.client.model.network.responses.visits.Shift
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.visits.factories.VisitsColorsFactory
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.ui.ext.getColor
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import java.time.DateTimeException
import java.time.OffsetDateTime
import java.time.ZoneId

object VisitDetailsUiHelpers {
    /**
     * Shows a row naming the shift's timezone only when that zone differs from the device default;
     * a zone that cannot be parsed hides the row instead of failing.
     */
    fun bindShiftTimezoneToVisitFieldDetailsView(binding: ViewVisitFieldDetailsBinding, shift: Shift) {
        val shiftZoneId =
            try {
                ZoneId.of(shift.timezone)
            } catch (_: DateTimeException) {
                binding.root.visibility = View.GONE
                return
            }
        val formatter = LocalizedDateTimeFormatter.ofPattern("zzzz")
        // The name is formatted at the current instant, so it reflects the offset in force now,
        // not at the shift's start.
        val shiftTime = OffsetDateTime.now().atZoneSameInstant(shiftZoneId)

        // ZoneId equality compares IDs, so a different ID with the same rules as the device zone
        // still shows the row.
        binding.root.visibility = if (shiftZoneId != ZoneId.systemDefault()) View.VISIBLE else View.GONE
        binding.title.text = HtmlCompat.fromHtml(
            binding.root.context.getString(R.string.visit_details_timezone_help, formatter.format(shiftTime)),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
        )
        // Only the title carries text here, so the description line is hidden.
        binding.description.visibility = View.GONE
        binding.icon.setImageResource(com.selsano.client.R.drawable.ic_globe)
    }

    /**
     * Unlike the timezone row, a bad zone is not caught here: the DateTimeException from ZoneId.of
     * reaches the caller. The time-field binding is returned so the caller can keep working with
     * it.
     */
    fun bindShiftToVisitDayView(binding: ItemVisitDateBinding, shift: Shift): ViewVisitFieldTimeBinding {
        val shiftZoneId = ZoneId.of(shift.timezone)
        val startTime = shift.startDate.atZoneSameInstant(shiftZoneId)
        val endTime = shift.endDate.atZoneSameInstant(shiftZoneId)
        val timeFormat = LocalizedDateTimeFormatter.ofPattern("h:mm a")

        // The date comes from the start time only, so a shift ending on a later day still shows
        // its start date.
        val date = startTime.format(LocalizedDateTimeFormatter.ofPattern("EE MMM d, yyyy"))
        val timeStart = timeFormat.format(startTime)
        val timeFinish = timeFormat.format(endTime)
        with(binding) {
            day.text = date
            with(timeField) {
                // The formatted time is split on its space: "9:05 a.m." gives "9:05" here and,
                // below, the marker "a.m.", which loses its dots and is upper-cased to "AM", so
                // dotted and plain markers get the same label.
                startTimeNumber.text = timeStart.split(" ").first()
                endTimeNumber.text = timeFinish.split(" ").first()
                val startTimeAmPmText = timeStart.split(" ").last().replace(".", "").uppercase()
                startTimeAmPm.text = startTimeAmPmText
                // The cleaned marker picks the chip colors: secondary for text and stroke, primary
                // for the background.
                val startTimeAmPmColors = VisitsColorsFactory.getAmPmColors(startTimeAmPmText)
                val startTimeAmPmSecondaryColor = getColor(startTimeAmPmColors.secondaryColor)
                val startTimeAmPmPrimaryColor = getColor(startTimeAmPmColors.primaryColor)
                startTimeAmPm.setTextColor(ColorStateList.valueOf(startTimeAmPmSecondaryColor))
                startTimeAmPm.setChipBackgroundColor(ColorStateList.valueOf(startTimeAmPmPrimaryColor))
                startTimeAmPm.chipStrokeColor = ColorStateList.valueOf(startTimeAmPmSecondaryColor)

                // Same cleanup and coloring as the start chip, applied to the end time.
                val endTimeAmPmText = timeFinish.split(" ").last().replace(".", "").uppercase()
                endTimeAmPm.text = endTimeAmPmText
                val endTimeAmPmColors = VisitsColorsFactory.getAmPmColors(endTimeAmPmText)
                val endTimeAmPmSecondaryColor = getColor(endTimeAmPmColors.secondaryColor)
                val endTimeAmPmPrimaryColor = getColor(endTimeAmPmColors.primaryColor)
                endTimeAmPm.setTextColor(ColorStateList.valueOf(endTimeAmPmSecondaryColor))
                endTimeAmPm.setChipBackgroundColor(ColorStateList.valueOf(endTimeAmPmPrimaryColor))
                endTimeAmPm.chipStrokeColor = ColorStateList.valueOf(endTimeAmPmSecondaryColor)
            }

            return timeField
        }
    }

    /**
     * A null distance gives the "none" text; otherwise the unit system for the configured default
     * region picks kilometres or miles.
     */
    fun getDistanceInfoString(context: Context, distance: Double?, applicationConfiguration: ApplicationConfiguration?) =
        if (distance == null) {
            context.getString(com.selsano.client.R.string.visit_details_distance_display_none)
        } else {
            val geoUnitSystem = UnitSystemProvider.getUnitSystemForDefaultGeo(applicationConfiguration)

            when (geoUnitSystem) {
                // For imperial the value is divided by 1.6, so 16.0 km is shown as 10.0 miles.
                UnitSystem.METRIC ->
                    context.getString(
                        com.selsano.client.R.string.visit_details_distance_display_km,
                        distance,
                    )

                // Distance is given in kilometres; shown in miles here
                UnitSystem.IMPERIAL ->
                    context.getString(
                        com.selsano.client.R.string.visit_details_distance_display_miles,
                        distance / 1.6,
                    )
            }
        }

    /**
     * Text, icon and background tint all come from resource IDs in the DTO, resolved through the
     * button's own context.
     */
    fun applyVisitDetailsButton(button: MaterialButton, buttonInfo: VisitDetailsButtonDto) {
        button.text = button.context.getString(buttonInfo.textRes)
        button.icon = ContextCompat.getDrawable(button.context, buttonInfo.iconRes)
        button.backgroundTintList = ContextCompat.getColorStateList(button.context, buttonInfo.colorRes)
    }
}
