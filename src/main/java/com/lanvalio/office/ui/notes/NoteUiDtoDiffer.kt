package com.lanvalio.office.ui.notes

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.notes.NoteUiDto

/**
 * Notes keep their identity by id, so an edited note rebinds in place.
 */
internal class NoteUiDtoDiffer : DiffUtil.ItemCallback<NoteUiDto>() {
    override fun areItemsTheSame(oldItem: NoteUiDto, newItem: NoteUiDto): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NoteUiDto, newItem: NoteUiDto): Boolean =
        oldItem == newItem
}
