package com.lanvalio.office.ui.visits.schedule

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData

class ScheduleItemDiffCallback : DiffUtil.ItemCallback<ScheduleUIData>() {
    override fun areItemsTheSame(oldItem: ScheduleUIData, newItem: ScheduleUIData): Boolean {
        return when (oldItem) {
            is ScheduleUIData.DateHeaderUIDto -> {
                // A header counts as the same item only if both its date and its visit count
                // match. A count change is therefore treated as a remove and insert.
                newItem is ScheduleUIData.DateHeaderUIDto && oldItem.visitsCount == newItem.visitsCount &&
                        oldItem.shiftDate.isEqual(newItem.shiftDate)
            }

            is ScheduleUIData.VisitCardUIDto -> {
                newItem is ScheduleUIData.VisitCardUIDto && oldItem.visitId == newItem.visitId
            }

            else -> oldItem == newItem
        }
    }

    /**
     * A header's contents reuse its identity check (date and visit count); a card's are all its
     * fields, so a card whose visit changed under the same visitId is rebound.
     */
    override fun areContentsTheSame(oldItem: ScheduleUIData, newItem: ScheduleUIData): Boolean {
        return when (oldItem) {
            is ScheduleUIData.DateHeaderUIDto -> areItemsTheSame(oldItem, newItem)
            is ScheduleUIData.VisitCardUIDto -> {
                oldItem == newItem
            }
        }
    }
}
