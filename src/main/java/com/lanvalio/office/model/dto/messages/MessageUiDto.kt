/*
 * Models each row of a message list as one case of a sealed hierarchy, so a Kotlin when over
 * MessageUiDto must handle every case or add an else branch.
 */
package com.lanvalio.office.model.dto.messages

sealed class MessageUiDto {
    data class MessageDateDto(
        val date: String,
        val isToday: Boolean
    ) : MessageUiDto()

    /**
     * Unlike AvatarMessageDto, it has no name, avatar or showYou fields: only id, text, time and
     * the two style flags.
     */
    data class ContiguousMessageDto(
        val id: String,
        val text: String,
        val time: String,
        val showColor: Boolean,
        val showBorder: Boolean,
    ) : MessageUiDto()

    data class AvatarMessageDto(
        val id: String,
        val name: String,
        val text: String,
        val time: String,
        val avatarUrl: String?,
        val avatarOnRight: Boolean,
        val showYou: Boolean,
        val showColor: Boolean,
        val showBorder: Boolean
    ) : MessageUiDto()

    data class SystemMessageDto(
        val message: String
    ) : MessageUiDto()

    data object PageError : MessageUiDto()

    data object InitialError : MessageUiDto()

    /**
     * Has exactly the fields of AvatarMessageDto but is a separate type, so a when can tell a note
     * apart from a message.
     */
    data class InternalNoteDto(
        val id: String,
        val name: String,
        val text: String,
        val time: String,
        val avatarUrl: String?,
        val avatarOnRight: Boolean,
        val showYou: Boolean,
        val showColor: Boolean,
        val showBorder: Boolean
    ) : MessageUiDto()
}
