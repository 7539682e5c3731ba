package com.lanvalio.office.ui.schedule.evv.warnings

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.evv.EVVWarningsUIDto

/**
 * A warning is identified by its id; approving it changes its contents, which rebinds the row.
 */
internal class EVVWarningsDiffCallback : DiffUtil.ItemCallback<EVVWarningsUIDto>() {
    override fun areItemsTheSame(oldItem: EVVWarningsUIDto, newItem: EVVWarningsUIDto): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: EVVWarningsUIDto, newItem: EVVWarningsUIDto): Boolean =
        oldItem == newItem
}
