/*
 * Builds chat list content from ChatMessage lists for four cases: first load, loading an older
 * page, a newly arrived message and an updated message. Each case runs the messages through
 * createMessageUiDtos. That method sorts them by send time, groups them by local calendar day, and
 * emits a date header followed by one internal-note, contiguous or avatar item per message. The
 * result is wrapped in a MessagesDto whose scrollToIndex says where the list should scroll, or
 * null to leave the position as it is.
 */
package com.lanvalio.office.ui.messages.chat

import com.selsano.core.model.office.network.messages.ChatMessage
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.office.model.consts.messages.ChatMessageType
import com.lanvalio.office.model.dto.messages.MessageUiDto
import com.lanvalio.office.model.dto.messages.MessagesDto
import com.lanvalio.office.ui.OfficeUiFactory
import java.time.LocalDate
import java.time.ZoneId

/**
 * The Chat UI factory
 */
internal class ChatUiFactory {
    private val officeUiFactory = OfficeUiFactory()

    /**
     * On a fetch error the messages are ignored and the list is the single InitialError item, so
     * scrollToIndex is 0. Otherwise it is the last item, and -1 when there are no messages.
     */
    fun createInitialMessagesDto(
        messages: List<ChatMessage>,
        currentUserId: String?,
        fetchError: Boolean
    ): MessagesDto {
        val uiDtos = if (fetchError) {
            createErrorDto()
        } else {
            createMessageUiDtos(
                messages,
                currentUserId
            )
        }

        return MessagesDto(
            messages = uiDtos,
            scrollToIndex = uiDtos.lastIndex
        )
    }

    fun createPaginationMessagesDto(
        messages: List<ChatMessage>,
        currentUserId: String?,
        oldestMessageId: String?,
        pageError: Boolean
    ): MessagesDto {
        // The PageError item is put first so that the scroll index 0 below brings it into view.
        val items = if (pageError) {
            listOf(MessageUiDto.PageError) + createMessageUiDtos(
                messages,
                currentUserId
            )
        } else {
            createMessageUiDtos(
                messages,
                currentUserId
            )
        }

        val scrollIndex = if (pageError) {
            0
        } else {
            // Without an oldest id the list scrolls to the end. With one, it scrolls to the avatar
            // or contiguous item carrying that id, so internal notes and date headers never match.
            // For example, [date, avatar x, contiguous y] with oldestMessageId y gives 2, and an
            // id that is not found gives null.
            when (oldestMessageId) {
                null -> items.lastIndex
                else -> {
                    val result = items
                        .indexOfFirst {
                            (it is MessageUiDto.AvatarMessageDto && it.id == oldestMessageId)
                                    || (it is MessageUiDto.ContiguousMessageDto && it.id == oldestMessageId)
                        }
                    if (result == -1) null else result
                }
            }
        }

        return MessagesDto(
            messages = items,
            scrollToIndex = scrollIndex
        )
    }

    /**
     * Scrolls to the last index, which after sorting holds the latest sendDate.
     */
    fun createNewMessageMessagesDto(
        messages: List<ChatMessage>,
        currentUserId: String?
    ): MessagesDto {
        val uiDtos = createMessageUiDtos(
            messages,
            currentUserId
        )

        return MessagesDto(
            messages = uiDtos,
            scrollToIndex = uiDtos.lastIndex
        )
    }

    /**
     * A null scroll index keeps the current position while the updated items replace the old ones.
     */
    fun createMessageUpdateMessagesDto(
        messages: List<ChatMessage>,
        currentUserId: String?
    ): MessagesDto {
        val uiDtos = createMessageUiDtos(
            messages,
            currentUserId
        )

        return MessagesDto(
            messages = uiDtos,
            scrollToIndex = null
        )
    }

    private fun createMessageUiDtos(
        messages: List<ChatMessage>,
        currentUserId: String?
    ): List<MessageUiDto> {
        if (messages.isEmpty()) return emptyList()

        val systemDefault = ZoneId.systemDefault()

        // groupBy keeps keys in first-seen order and items in list order. After sorting, the days
        // therefore come oldest first and each day's messages stay in send order. Days are taken
        // in the device's time zone.
        val map = messages
            .sortedBy { it.sendDate }
            .groupBy { it.sendDate.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate() }

        val list = mutableListOf<MessageUiDto>()

        map.forEach { (date, messages) ->
            val dateDto = createDateDto(date)
            list.add(dateDto)
            // previousMessage is looked up within the same day only. The first message of each day
            // has none, so it is never contiguous and starts an avatar item unless it is an
            // internal note.
            messages.forEachIndexed { index, message ->
                val previousMessage = messages.getOrNull(index - 1)
                // Types match a ChatMessageType apiValue case-insensitively. An unknown type
                // matches no entry and is treated as neither a note nor text.
                val isInternalMessage =
                    ChatMessageType.entries
                        .firstOrNull { it.apiValue.equals(message.type, ignoreCase = true) } == ChatMessageType.INTERNAL_NOTE

                // A text message directly following one by the same user shares its bubble
                val isContiguous =
                    ChatMessageType.entries
                        .firstOrNull { it.apiValue.equals(previousMessage?.type, ignoreCase = true) } == ChatMessageType.TEXT &&
                            previousMessage?.userId == message.userId

                // Messages whose userId equals currentUserId get the avatar on the right, the
                // "you" marker and colour; all others get a border instead.
                val isEditable = message.userId == currentUserId
                val dispatchEnabled = isEditable

                val sendName = officeUiFactory.getFullName(message.firstName, message.lastName)
                val sendTime = message.sendDate.atZoneSameInstant(systemDefault).toLocalTime()
                // The pattern gives a 12-hour hour and minutes with an AM/PM marker, read in the
                // device's zone.
                val sendTimeString = LocalizedDateTimeFormatter.ofPattern(chatTimeFormat).format(sendTime)
                // Internal notes are checked before contiguity, so a note is never merged into a
                // bubble. Contiguous items carry no name or avatar because they continue the
                // previous bubble.
                when {
                    isInternalMessage -> {
                        list += MessageUiDto.InternalNoteDto(
                            id = message.id,
                            name = sendName,
                            text = message.text,
                            time = sendTimeString,
                            avatarUrl = null,
                            avatarOnRight = isEditable,
                            showYou = isEditable,
                            showColor = dispatchEnabled,
                            showBorder = !dispatchEnabled,
                        )
                    }
                    isContiguous -> {
                        list += MessageUiDto.ContiguousMessageDto(
                            id = message.id,
                            text = message.text,
                            time = sendTimeString,
                            showColor = dispatchEnabled,
                            showBorder = !dispatchEnabled,
                        )
                    }
                    else -> {
                        list += MessageUiDto.AvatarMessageDto(
                            id = message.id,
                            name = sendName,
                            text = message.text,
                            time = sendTimeString,
                            avatarUrl = null,
                            avatarOnRight = isEditable,
                            showYou = isEditable,
                            showColor = dispatchEnabled,
                            showBorder = !dispatchEnabled
                        )
                    }
                }
            }
        }

        return list
    }

    /**
     * isToday compares with the device's current date. The year is added to the header text only
     * when the day falls in a different year from the current one.
     */
    private fun createDateDto(date: LocalDate): MessageUiDto.MessageDateDto {
        val isToday = date == LocalDate.now()
        val text = if (date.year != LocalDate.now().year) {
            LocalizedDateTimeFormatter.ofPattern(chatDateWithYearFormat).format(date)
        } else {
            LocalizedDateTimeFormatter.ofPattern(chatDateFormat).format(date)
        }
        return MessageUiDto.MessageDateDto(text, isToday)
    }

    private fun createErrorDto(): List<MessageUiDto> {
        return listOf(MessageUiDto.InitialError)
    }

    /**
     * Patterns for day headers, with and without the year, and for message times.
     */
    companion object {
        private const val chatDateFormat = "EEE, MMM dd"
        private const val chatDateWithYearFormat = "EEE, MMM dd, yyyy"
        private const val chatTimeFormat = "hh:mm a"
    }
}
