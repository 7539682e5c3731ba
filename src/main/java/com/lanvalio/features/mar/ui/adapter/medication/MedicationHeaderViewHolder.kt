/*
 * Renders the header row for a group of medication doses that share one scheduled time. bind works
 * out whether the group is complete and how overdue it is from the group's counts and UTC time. It
 * then picks a MedicationHeaderStyle and applies that style's colour, icon, divider and background
 * across the row. The time label shows just the clock time when the group falls today, and the
 * time with its day otherwise. Only complete groups respond to taps, passing their local time to
 * the adapter's callback.
 */
package com.lanvalio.features.mar.ui.adapter.medication

import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.designsystem.R as DesignSystemR
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.ListItemMedicationHeaderBinding
import com.lanvalio.features.mar.model.consts.MedicationHeaderStyle
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto

import core.common.helper.TimeHelper

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class MedicationHeaderViewHolder(
    private val binding: ListItemMedicationHeaderBinding,
    private val onHeaderTapped: (LocalDateTime) -> Unit,
    private val timeFormatter: DateTimeFormatter,
    private val timeWithDayFormatter: DateTimeFormatter,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns the bound root view. One colour list from the style tints the time text, its leading
     * icon, the chevron and the count, so they always match.
     */
    fun bind(data: MedicationListUiDto.Header): LinearLayout {
        val now = OffsetDateTime.now()
        val isToday = TimeHelper.isToday(data.time.utcDateTime)
        // A group with zero doses counts as complete, because 0 == 0.
        val isComplete = data.finishedCount == data.totalCount
        val isExpanded = data.isExpanded

        val groupUrgencyStyle = determineGroupUrgencyStyle(isComplete, data.time.utcDateTime, now)
        val groupUrgencyStyleColor = ContextCompat.getColorStateList(binding.root.context, groupUrgencyStyle.textColorRes)

        val time = binding.medicationGroupHeaderTime
        time.text = if (isToday) {
            time.context.getString(
                R.string.medication_group_header_today,
                timeFormatter.format(data.time.localDateTime),
            )
        } else {
            timeWithDayFormatter.format(data.time.localDateTime)
        }
        time.setTextColor(groupUrgencyStyleColor)
        time.setCompoundDrawablesWithIntrinsicBounds(groupUrgencyStyle.iconRes, 0, 0, 0)
        TextViewCompat.setCompoundDrawableTintList(time, groupUrgencyStyleColor)

        val groupExpandIconRes = if (isExpanded) DesignSystemR.drawable.fa_chevron_up_solid else DesignSystemR.drawable.fa_chevron_down_solid
        val groupExpandIcon = binding.medicationGroupExpandIcon
        // The chevron shows only for complete groups, which are also the only headers that can be
        // tapped.
        groupExpandIcon.isVisible = isComplete
        groupExpandIcon.setImageResource(groupExpandIconRes)
        groupExpandIcon.imageTintList = groupUrgencyStyleColor

        val count = binding.medicationGroupHeaderCount
        count.setTextColor(groupUrgencyStyleColor)
        val countText = binding.root.context.getString(
            R.string.medication_group_header_count,
            data.finishedCount,
            data.totalCount,
        )
        count.text = countText

        val divider = binding.medicationGroupHeaderDivider
        divider.setDividerColorResource(groupUrgencyStyle.dividerColorRes)

        val root = binding.root
        root.setBackgroundResource(groupUrgencyStyle.backgroundRes)
        if (isComplete) {
            // All doses administered — allow expand/collapse
            root.setOnClickListener { onHeaderTapped(data.time.localDateTime) }
        } else {
            // Pending doses — header is not tappable
            root.setOnClickListener(null)
        }

        return root
    }

    /**
     * Completion outranks timing. Otherwise the whole minutes elapsed since the dose time choose
     * the style. A dose due at 9:00 viewed at 9:20 is PASSED (20), and exactly 30 minutes still
     * counts as PASSED. Viewed at 9:45 it is URGENT (45). Viewed at 8:50 it is DEFAULT, because
     * the difference is -10.
     */
    private fun determineGroupUrgencyStyle(
        isComplete: Boolean,
        timeUtc: OffsetDateTime,
        now: OffsetDateTime,
    ): MedicationHeaderStyle = when {
        isComplete -> MedicationHeaderStyle.COMPLETE
        ChronoUnit.MINUTES.between(timeUtc, now) in (0..30) -> MedicationHeaderStyle.PASSED
        ChronoUnit.MINUTES.between(timeUtc, now) > 30 -> MedicationHeaderStyle.URGENT
        else -> MedicationHeaderStyle.DEFAULT
    }
}
