/*
 * Holds every item type a message list can show as one sealed hierarchy, so a `when` over it must
 * handle each variant; each variant passes a string id to the base class.
 */
package com.lanvalio.features.messages.model.dto

/**
 * `id` is open so each data class can override it as a constructor property and pass the same
 * value up.
 */
sealed class MessageUiDto(open val id: String) {

    /**
     * Image and Link are variants themselves yet also nested as optional fields inside message
     * variants.
     */
    data class Image(
        override val id: String,
        val url: String,
    ) : MessageUiDto(id)

    data class Link(
        override val id: String,
        val url: String,
        val text: String?
    ) : MessageUiDto(id)

    data class AvatarMessage(
        override val id: String,
        val name: String,
        val text: String?,
        val time: String,
        val avatarUrl: String?,
        val initials: String?,
        val avatarOnRight: Boolean,
        val showYou: Boolean,
        val showColor: Boolean,
        val showBorder: Boolean,
        val link: Link?,
        val image: Image?
    ) : MessageUiDto(id)

    data class ContiguousMessage(
        override val id: String,
        val text: String?,
        val time: String,
        val showColor: Boolean,
        val showBorder: Boolean,
        val link: Link?,
        val image: Image?
    ) : MessageUiDto(id)

    /**
     * Has exactly the same fields as AvatarMessage; only the class type tells them apart.
     */
    data class InternalNote(
        override val id: String,
        val name: String,
        val text: String?,
        val time: String,
        val avatarUrl: String?,
        val initials: String?,
        val avatarOnRight: Boolean,
        val showYou: Boolean,
        val showColor: Boolean,
        val showBorder: Boolean,
        val link: Link?,
        val image: Image?
    ) : MessageUiDto(id)

    data class SystemMessage(
        override val id: String,
        val message: String
    ) : MessageUiDto(id)

    // The date string doubles as the item id.
    data class MessageDate(
        val date: String,
        val isToday: Boolean
    ) : MessageUiDto(date)

    /**
     * These objects use fixed ids, so any message or date id equal to one of these strings would
     * duplicate it.
     */
    data object UnreadMessagesBar : MessageUiDto("1")

    data object InitialError : MessageUiDto("-1")

    data object PageError : MessageUiDto("-2")

    data object Empty : MessageUiDto("0")
}
