/*
 * Paged list adapter that inflates a note row per view holder, hands each holder the shared click
 * callback, and binds either a note or a blank placeholder.
 */
package com.lanvalio.office.ui.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.lanvalio.feature.office.databinding.ListItemNoteBinding
import com.lanvalio.office.model.dto.notes.NoteUiDto

internal class NoteUiDtoAdapter(
    private val clickHandler: (note: NoteUiDto, seeComments: Boolean) -> Unit,
) : PagingDataAdapter<NoteUiDto, NoteUiDtoViewHolder>(NoteUiDtoDiffer()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteUiDtoViewHolder {
        val binding = ListItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteUiDtoViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: NoteUiDtoViewHolder, position: Int) {
        // getItem returns null for positions whose page has not loaded yet, and those get a blank
        // placeholder row.
        when (val item = getItem(position)) {
            null -> holder.bindPlaceholder()
            else -> holder.bind(item)
        }
    }
}
