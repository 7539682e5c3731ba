/*
 * Binds a scheduled-time row that shares its layout with the approved-time row. It sets the label
 * and shows a default text when no time is known. Otherwise it shows the time right-aligned, with
 * the period in its own chip styled by scheduled-time color selectors. Both the time text and the
 * chip follow the item's activated flag.
 */
package com.lanvalio.office.ui.visits.editing

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemVisitEditingTimeFieldBinding
import com.lanvalio.office.model.dto.LabelInfo
import com.lanvalio.office.model.dto.VisitDetailsUiData
import com.lanvalio.office.model.dto.VisitTimeUiDto

@SuppressLint("SetTextI18n")
internal class TimeFieldViewHolder(
    private val binding: ListItemVisitEditingTimeFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(scheduledTimeData: VisitDetailsUiData.View.ScheduledTime) {
        setLabel(scheduledTimeData.labelInfo)
        // The default text reads the same time object as the branch below, so it stands in for the
        // hidden time view when the item has no time.
        setDefaultValue(scheduledTimeData.defaultValue, scheduledTimeData.time)
        val information = scheduledTimeData.time
        with(binding.timeView) {
            if (information == null) {
                root.isGone = true
            } else {
                root.isVisible = true
                // Gravity END pushes the time and chip to the trailing edge; it is reapplied on
                // each bind along with visibility.
                root.setHorizontalGravity(Gravity.END)
                with(time) {
                    text = information.time
                    isActivated = information.isActivated
                }
                with(timeOfDay) {
                    isVisible = true
                    text = information.timeOfDay
                    // One selector colors both the chip text and its stroke, so the activated flag
                    // set below changes both together.
                    setTextColor(timeOfDay.context.getColorStateList(R.color.visit_details_scheduled_time_of_day_text_color_selector))
                    setChipStrokeColor(timeOfDay.context.getColorStateList(R.color.visit_details_scheduled_time_of_day_text_color_selector))
                    chipBackgroundColor = timeOfDay.context.getColorStateList(R.color.visit_details_scheduled_time_of_day_background_color_selector)
                    isActivated = information.isActivated
                }
            }
        }
    }

    private fun setLabel(label: LabelInfo) {
        binding.timeLabel.apply {
            setText(label.label)
            setIcon(label.icon)
        }
    }

    // The default text is shown only while no scheduled time is known
    private fun setDefaultValue(defaultValue: String?, visitTimeUiDto: VisitTimeUiDto?) {
        with(binding.extra) {
            text = defaultValue
            // This needs both a non-null default and a null time string, so an item with a time
            // object whose time is null shows the default and the time view together.
            isVisible = visitTimeUiDto?.time == null && defaultValue != null
        }
    }
}
