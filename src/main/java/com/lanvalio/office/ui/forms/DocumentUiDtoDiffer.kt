/*
 * Tells ListAdapter when two DocumentUiDto items are the same row and whether that row needs
 * rebinding. Templates are matched by formNum and forms by id. An item of one kind never matches
 * an item of another kind.
 */
package com.lanvalio.office.ui.forms

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.documents.DocumentUiDto

class DocumentUiDtoDiffer : DiffUtil.ItemCallback<DocumentUiDto>() {

    override fun areItemsTheSame(oldItem: DocumentUiDto, newItem: DocumentUiDto): Boolean {
        // Empty is never equal to anything, even another Empty, so each update treats the
        // placeholder as removed and re-inserted.
        return when (oldItem) {
            is DocumentUiDto.Empty -> false
            is DocumentUiDto.FormTemplate -> {
                if (newItem is DocumentUiDto.FormTemplate) {
                    oldItem.formNum == newItem.formNum
                } else {
                    false
                }
            }
            is DocumentUiDto.Form -> {
                if (newItem is DocumentUiDto.Form) {
                    oldItem.id == newItem.id
                } else {
                    false
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: DocumentUiDto, newItem: DocumentUiDto): Boolean {
        // For templates only the title is compared, so a template change elsewhere is treated as
        // unchanged.
        return when (oldItem) {
            is DocumentUiDto.Empty -> false
            is DocumentUiDto.FormTemplate -> {
                if (newItem is DocumentUiDto.FormTemplate) {
                    oldItem.title == newItem.title
                } else {
                    false
                }
            }
            is DocumentUiDto.Form -> {
                if (newItem is DocumentUiDto.Form) {
                    // actorName is not compared, so two forms that differ only in actor count as
                    // having the same contents.
                    oldItem.title == newItem.title
                            && oldItem.statusDate == newItem.statusDate
                            && oldItem.progress == newItem.progress
                            && oldItem.status == newItem.status
                } else {
                    false
                }
            }
        }
    }
}
