/*
 * Tells RecyclerView's diffing when schedule entries match, comparing contents by equals.
 */
package com.lanvalio.office.ui.centralschedule

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.centralschedule.CentralScheduleListUiDto

internal class CentralScheduleDiffer : DiffUtil.ItemCallback<CentralScheduleListUiDto>() {
    override fun areItemsTheSame(oldItem: CentralScheduleListUiDto, newItem: CentralScheduleListUiDto) =
        if (oldItem is CentralScheduleListUiDto.VisitCard && newItem is CentralScheduleListUiDto.VisitCard)
            oldItem.id == newItem.id
        else
            false

    override fun areContentsTheSame(oldItem: CentralScheduleListUiDto, newItem: CentralScheduleListUiDto) = oldItem == newItem
}
