/*
 * Compares profile tags for ListAdapter diffing.
 */
package com.lanvalio.office.ui.profile

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.profile.ProfileTagDto

internal class ProfileTagDiffer : DiffUtil.ItemCallback<ProfileTagDto>() {

    /**
     * Identity is full equality, so a tag whose data changes counts as a removal plus an insertion
     * rather than an in-place update.
     */
    override fun areItemsTheSame(oldItem: ProfileTagDto, newItem: ProfileTagDto): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ProfileTagDto, newItem: ProfileTagDto): Boolean {
        // Contents match only for two tags of the same subtype with equal tag or raw text; mixed
        // subtypes never match.
        return when {
            oldItem is ProfileTagDto.RecognizedTag && newItem is ProfileTagDto.RecognizedTag -> {
                oldItem.tag == newItem.tag
            }
            oldItem is ProfileTagDto.UnrecognizedTag && newItem is ProfileTagDto.UnrecognizedTag -> {
                oldItem.rawTag == newItem.rawTag
            }
            else -> false
        }
    }
}
