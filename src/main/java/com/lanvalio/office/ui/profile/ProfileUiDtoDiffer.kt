/*
 * Tells ListAdapter whether an old and a new profile row are the same item, comparing only the
 * fields that identify each kind of row. Rows of different kinds never match. Contents are judged
 * by the same test as identity.
 */
package com.lanvalio.office.ui.profile

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.profile.ProfileUiDto
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileRawDataField
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileSectionHeader
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileTagsField
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileToolsField
import com.lanvalio.office.model.dto.profile.ProfileUiDto.ProfileUserField

class ProfileUiDtoDiffer : DiffUtil.ItemCallback<ProfileUiDto>() {
    override fun areItemsTheSame(
        oldItem: ProfileUiDto,
        newItem: ProfileUiDto
    ): Boolean {
        // Empty, none and resource data rows are not listed, so they fall to else and never match,
        // even against an equal row. A new list therefore removes and reinserts them instead of
        // keeping them.
        return when {
            oldItem is ProfileSectionHeader && newItem is ProfileSectionHeader -> {
                oldItem.titleRes == newItem.titleRes && oldItem.iconRes == newItem.iconRes
            }

            oldItem is ProfileRawDataField && newItem is ProfileRawDataField -> {
                oldItem.titleRes == newItem.titleRes && oldItem.value == newItem.value
            }

            oldItem is ProfileUserField && newItem is ProfileUserField -> {
                oldItem.name == newItem.name &&
                        oldItem.subtitle == newItem.subtitle &&
                        oldItem.avatarUrl == newItem.avatarUrl
            }

            oldItem is ProfileTagsField && newItem is ProfileTagsField -> {
                oldItem.tags == newItem.tags
            }

            oldItem is ProfileToolsField && newItem is ProfileToolsField -> {
                oldItem.tools == newItem.tools
            }

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: ProfileUiDto,
        newItem: ProfileUiDto
    ): Boolean {
        // Because contents reuse the identity test, a matched row is never reported as changed. A
        // raw field whose value differs is treated as a different item, so the row is replaced
        // rather than rebound in place.
        return areItemsTheSame(oldItem, newItem)
    }
}
