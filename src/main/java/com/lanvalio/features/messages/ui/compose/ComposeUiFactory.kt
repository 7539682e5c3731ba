/*
 * Turns network compose lists into UI DTO lists for the compose screens. A null list becomes one
 * Error item and an empty list becomes one Empty item. Otherwise each entry maps one-to-one to a
 * Type or Contact row, with imageUrl carried over as avatarUrl. These single items let the
 * adapters show an error or empty row instead of a blank list.
 */
package com.lanvalio.features.messages.ui.compose

import com.selsano.core.model.shared.network.messages.response.compose.ComposeContact
import com.selsano.core.model.shared.network.messages.response.compose.ComposeType
import com.lanvalio.features.messages.model.dto.compose.ComposeContactsUiDto
import com.lanvalio.features.messages.model.dto.compose.ComposeTypeUiDto

class ComposeUiFactory {

    fun generateComposeOptionsUi(options: List<ComposeType>?): List<ComposeTypeUiDto> = when {
        options == null -> listOf(ComposeTypeUiDto.Error)
        options.isEmpty() -> listOf(ComposeTypeUiDto.Empty)
        else -> options.map { option ->
            ComposeTypeUiDto.Type(
                typeId = option.id,
                roomType = option.roomType,
                roomId = option.roomId,
                title = option.title,
                subtitle = option.subtitle,
                avatarUrl = option.imageUrl,
                initials = option.initials
            )
        }
    }

    /**
     * Follows the same null and empty rules as generateComposeOptionsUi, but a contact row keeps
     * roomId as its only identifier, with no typeId or roomType.
     */
    fun generateComposeContactsUi(contacts: List<ComposeContact>?): List<ComposeContactsUiDto> = when {
        contacts == null -> listOf(ComposeContactsUiDto.Error)
        contacts.isEmpty() -> listOf(ComposeContactsUiDto.Empty)
        else -> contacts.map { contact ->
            ComposeContactsUiDto.Contact(
                roomId = contact.roomId,
                title = contact.title,
                subtitle = contact.subtitle,
                avatarUrl = contact.imageUrl,
                initials = contact.initials
            )
        }
    }
}
