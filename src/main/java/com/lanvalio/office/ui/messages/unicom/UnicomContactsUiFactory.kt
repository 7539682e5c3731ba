/*
 * Maps network UnicomContact records to the DTOs the list rows show, keeping their order and
 * turning a null list into an empty one.
 */
package com.lanvalio.office.ui.messages.unicom

import com.selsano.core.model.office.network.messages.UnicomContact
import com.lanvalio.office.model.dto.messages.UnicomContactDto

class UnicomContactsUiFactory {
    fun createUnicomContactDtos(
        contacts: List<UnicomContact>?
    ): List<UnicomContactDto> {
        return contacts?.map { contact ->
            UnicomContactDto(
                contact.name,
                contact.description,
                contact.threadId,
                contact.avatarUrl
            )
        } ?: emptyList()
    }
}
