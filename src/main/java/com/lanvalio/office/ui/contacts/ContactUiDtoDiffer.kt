/*
 * Tells DiffUtil how to match contact list items. Headers match on their title and icon resource
 * pair, and contacts match on id. Contact contents also compare name, subtitle and avatar URL. Any
 * other pairing, including two Empty items, counts as different, so Empty rows are never kept
 * across updates.
 */
package com.lanvalio.office.ui.contacts

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.ContactUiDto
import com.lanvalio.office.model.dto.ContactUiDto.ContactHeader

class ContactUiDtoDiffer : DiffUtil.ItemCallback<ContactUiDto>() {

    override fun areItemsTheSame(oldItem: ContactUiDto, newItem: ContactUiDto): Boolean =
        when {
            // Headers have no id, so the resource pair is their identity; the contents check
            // repeats it.
            oldItem is ContactHeader && newItem is ContactHeader ->
                oldItem.titleRes == newItem.titleRes && oldItem.iconRes == newItem.iconRes
            oldItem is ContactUiDto.ContactData && newItem is ContactUiDto.ContactData ->
                oldItem.id == newItem.id
            else -> false
        }

    override fun areContentsTheSame(oldItem: ContactUiDto, newItem: ContactUiDto): Boolean =
        when {
            oldItem is ContactHeader && newItem is ContactHeader ->
                oldItem.titleRes == newItem.titleRes && oldItem.iconRes == newItem.iconRes
            // A change to any other field alone, such as the phone number or a flag, counts as
            // equal contents.
            oldItem is ContactUiDto.ContactData && newItem is ContactUiDto.ContactData ->
                oldItem.id == newItem.id
                && oldItem.name == newItem.name
                && oldItem.subtitle == newItem.subtitle
                && oldItem.avatarUrl == newItem.avatarUrl
            else -> false
        }
}
