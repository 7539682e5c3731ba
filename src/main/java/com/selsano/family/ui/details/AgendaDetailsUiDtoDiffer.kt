package com.selsano.family.ui.details

import androidx.recyclerview.widget.DiffUtil
import com.selsano.family.model.local.data.agenda.AgendaDetailsUiDto

internal class AgendaDetailsUiDtoDiffer : DiffUtil.ItemCallback<AgendaDetailsUiDto>() {

    /**
     * Detail rows carry no id, so a row is the same item when it is of the same kind with the same
     * label.
     */
    override fun areItemsTheSame(oldItem: AgendaDetailsUiDto, newItem: AgendaDetailsUiDto): Boolean =
        when {
            oldItem is AgendaDetailsUiDto.Task && newItem is AgendaDetailsUiDto.Task -> oldItem.label == newItem.label
            oldItem is AgendaDetailsUiDto.Report && newItem is AgendaDetailsUiDto.Report -> oldItem.label == newItem.label
            oldItem is AgendaDetailsUiDto.PhotoUpdate && newItem is AgendaDetailsUiDto.PhotoUpdate -> oldItem.label == newItem.label
            oldItem is AgendaDetailsUiDto.Event && newItem is AgendaDetailsUiDto.Event -> oldItem.label == newItem.label
            else -> false
        }

    override fun areContentsTheSame(oldItem: AgendaDetailsUiDto, newItem: AgendaDetailsUiDto): Boolean =
        oldItem == newItem
}
