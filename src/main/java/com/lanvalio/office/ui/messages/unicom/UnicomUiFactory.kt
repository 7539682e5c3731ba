package com.lanvalio.office.ui.messages.unicom

import com.selsano.core.model.office.network.messages.UnicomMessage
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.office.model.consts.messages.UnicomMessageDirection
import com.lanvalio.office.model.consts.messages.UnicomMessageType
import com.lanvalio.office.model.dto.messages.MessageUiDto
import com.lanvalio.office.model.dto.messages.MessagesDto
import com.lanvalio.office.ui.OfficeUiFactory
import java.time.LocalDate
import java.time.ZoneId

/**
 * Factory used to create Unicom view DTOs from Unicom API responses.
 */
class UnicomUiFactory {

    private val officeUiFactory = OfficeUiFactory()

    companion object {
        // hh is a zero-padded 12-hour clock read with the a marker, and dd is a zero-padded day of
        // month.
        private const val unicomTimeFormat = "hh:mm a"
        private const val unicomDateFormat = "EEE, MMM dd"
        private const val unicomDateWithYearFormat = "EEE, MMM dd, yyyy"
    }

    /**
     * Create Unicom UI DTOs for the initial loaded thred messages.
     *
     * @param messages The initial messages.
     * @param currentUserId Current Unicom user id.
     * @param contactName Name of the loaded thread contact.
     * @param fetchError Whether this is a thread load error response.
     *
     * @return A [MessagesDto] for the initial load of messages.
     */
    fun createInitialMessagesDto(
        messages: List<UnicomMessage>,
        currentUserId: String?,
        contactName: String,
        fetchError: Boolean,
    ): MessagesDto {
        // On a fetch error the messages are ignored and the list holds only InitialError, so
        // indexToScroll is 0.
        val messageUiDtos = if (fetchError) {
            createErrorDto()
        } else {
            createMessageUiDtos(messages, currentUserId, contactName)
        }
        // The last index is the newest message. An empty list gives -1.
        return MessagesDto(
            messages = messageUiDtos,
            scrollToIndex = messageUiDtos.lastIndex,
        )
    }

    /**
     * Create Unicom UI DTOs for a loaded page of additional thread messages.
     *
     * @param messages The loaded page of messages.
     * @param currentUserId Current Unicom user id.
     * @param oldestMessageId Id of the oldest loaded message.
     * @param contactName Name of the loaded thread contact.
     * @param pageError Whether a page error item is put before the messages.
     *
     * @return A [MessagesDto] that includes the loaded page of Unicom messages.
     */
    fun createPaginationMessagesDto(
        messages: List<UnicomMessage>,
        currentUserId: String?,
        oldestMessageId: String?,
        contactName: String,
        pageError: Boolean,
    ): MessagesDto {
        val messageUiDtos = if (pageError) {
            // The error row goes first, above the older page, so it sits where the next page would
            // load.
            listOf(MessageUiDto.PageError) + createMessageUiDtos(
                messages,
                currentUserId,
                contactName
            )
        } else {
            createMessageUiDtos(messages, currentUserId, contactName)
        }
        // pageError wins and scrolls to the error row at 0. Otherwise the view keeps the
        // previously oldest message in place after older rows are prepended. Date and system rows
        // carry no id and never match, and no match gives null.
        val scrollToIndex = when {
            pageError -> 0
            oldestMessageId != null -> {
                val index = messageUiDtos.indexOfFirst {
                    (
                        it is MessageUiDto.AvatarMessageDto &&
                            it.id == oldestMessageId
                        ) ||
                        (
                            it is MessageUiDto.ContiguousMessageDto &&
                                it.id == oldestMessageId
                            )
                }
                if (index == -1) null else index
            }
            else -> messageUiDtos.lastIndex
        }
        return MessagesDto(messages = messageUiDtos, scrollToIndex = scrollToIndex)
    }

    /**
     * Create Unicom UI DTOs for newly received Unicom messages.
     *
     * @param messages The new messages to create messages for.
     * @param currentUserId Current Unicom user id.
     * @param contactName Name of the loaded thread contact.
     *
     * @return A [MessagesDto] that includes the provided messages.
     */
    fun createNewMessageMessagesDto(
        messages: List<UnicomMessage>,
        currentUserId: String?,
        contactName: String,
    ): MessagesDto {
        val messagesDtos = createMessageUiDtos(messages, currentUserId, contactName)
        // New messages are converted on their own, so each batch starts with its own date header
        // and its first message is never contiguous.
        return MessagesDto(messages = messagesDtos, scrollToIndex = messagesDtos.lastIndex)
    }

    /**
     * Convert the list of [UnicomMessage]s into a list of [MessageUiDto].
     *
     * For the UI, messages are grouped by the send date and the sender of the message.
     *
     * @param messages The list of messages from the API.
     * @param currentUserId Current Unicom user id.
     * @param contactName Name of the loaded thread contact.
     *
     * @return A list of [MessageUiDto]s.
     */
    private fun createMessageUiDtos(
        messages: List<UnicomMessage>,
        currentUserId: String?,
        contactName: String,
    ): List<MessageUiDto> {
        // An empty input produces no date header either.
        if (messages.isEmpty()) return listOf()
        val zoneId = ZoneId.systemDefault()
        // Sort before grouping. groupBy keeps first-seen order, so days come out oldest first, and
        // messages within a day run oldest to newest.
        val sortedMessages = messages.sortedBy { it.date }
        val dates = sortedMessages.groupBy {
            // Days are grouped in the device zone. For example, 02:00 UTC on a device at UTC-5 is
            // 21:00 and lands under the previous day's header.
            it.date.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
        }
        val messageUiDtos = mutableListOf<MessageUiDto>()
        dates.forEach { (date, datesMessages) ->
            messageUiDtos.add(createDateDto(date))
            datesMessages.forEachIndexed { index, message ->
                val previousMessage = datesMessages.getOrNull(index - 1)
                // Direction is matched by enum name, ignoring case. An unknown value gives null,
                // which is not INCOMING.
                val messageDirection =
                    UnicomMessageDirection.entries.firstOrNull { direction ->
                        direction.name.equals(message.direction, ignoreCase = true)
                    }
                val currentMessageType =
                    UnicomMessageType.entries.firstOrNull { type ->
                        type.apiValue.equals(message.type, ignoreCase = true)
                    }
                val previousMessageType =
                    UnicomMessageType.entries.firstOrNull { type ->
                        type.apiValue.equals(previousMessage?.type, ignoreCase = true)
                    }
                // If the previous message's type is text and is from the same actor/sender
                // we can group consecutive messages together on the UI.
                val isContiguousMessage =
                    previousMessageType == UnicomMessageType.TEXT &&
                        if (message.actor?.id != null) {
                            previousMessage?.actor?.id == message.actor?.id
                        } else {
                            // A message with no actor id is never grouped, even right after
                            // another message with no actor.
                            false
                        }
                // If both ids are null this comparison is true, so the message counts as outgoing.
                val isOutgoingMessage = message.actor?.id == currentUserId
                var actorName = "${message.actor?.firstName.orEmpty()} ${message.actor?.lastName.orEmpty()}"
                val fromPhone = message.fromPhoneNumber ?: ""
                // Incoming messages always show the thread contact's name, whatever the actor
                // fields hold. Otherwise a blank name falls back to the sender's phone, then to
                // empty.
                if (messageDirection == UnicomMessageDirection.INCOMING) {
                    actorName = contactName
                } else if (actorName.isBlank()) {
                    actorName = if (fromPhone.isNotBlank()) fromPhone else ""
                }
                // Format time.
                val localTime = message.date.atZoneSameInstant(zoneId).toLocalTime()
                val formattedTime =
                    LocalizedDateTimeFormatter.ofPattern(unicomTimeFormat).format(localTime)
                // Branch order matters: system, applied and note types are matched before
                // isContiguousMessage, so they never become contiguous rows even when that flag is
                // true.
                val messageUiDto = when {
                    currentMessageType == UnicomMessageType.SYSTEM_MESSAGE ->
                        MessageUiDto.SystemMessageDto(
                            message = message.message,
                        )
                    // Caregiver-applied events are shown as plain system rows, with no id or time.
                    currentMessageType == UnicomMessageType.CAREGIVER_APPLIED ->
                        MessageUiDto.SystemMessageDto(
                            message = message.message,
                        )
                    currentMessageType == UnicomMessageType.INTERNAL_NOTE ->
                        MessageUiDto.InternalNoteDto(
                            id = message.id,
                            name = actorName,
                            text = message.message,
                            time = formattedTime,
                            avatarUrl = null,
                            avatarOnRight = isOutgoingMessage,
                            showYou = isOutgoingMessage,
                            showColor = isOutgoingMessage,
                            showBorder = !isOutgoingMessage,
                        )
                    isContiguousMessage -> MessageUiDto.ContiguousMessageDto(
                        id = message.id,
                        text = message.message,
                        time = formattedTime,
                        showColor = isOutgoingMessage,
                        showBorder = !isOutgoingMessage,
                    )
                    else -> MessageUiDto.AvatarMessageDto(
                        id = message.id,
                        name = actorName,
                        text = message.message,
                        time = formattedTime,
                        avatarUrl = null,
                        avatarOnRight = isOutgoingMessage,
                        showYou = isOutgoingMessage,
                        showColor = isOutgoingMessage,
                        showBorder = !isOutgoingMessage,
                    )
                }
                messageUiDtos.add(messageUiDto)
            }
        }
        return messageUiDtos
    }

    /**
     * Create a date UI DTO that is based on the date it represents.
     *
     * @param date Date to create into a human-readable date.
     *
     * @return A [MessageUiDto.MessageDateDto].
     */
    private fun createDateDto(date: LocalDate): MessageUiDto.MessageDateDto {
        // Compared with the device's local today, which is also the zone the days were grouped in.
        val isCurrentDay = date == LocalDate.now()
        // Format date.
        val formattedDate = when {
            // The year is shown only for dates outside the current year.
            date.year != LocalDate.now().year ->
                LocalizedDateTimeFormatter
                    .ofPattern(unicomDateWithYearFormat)
                    .format(date)
            else -> LocalizedDateTimeFormatter.ofPattern(unicomDateFormat).format(date)
        }
        return MessageUiDto.MessageDateDto(
            date = formattedDate,
            isToday = isCurrentDay,
        )
    }

    /**
     * Create initial error DTO.
     */
    private fun createErrorDto() = listOf(
        MessageUiDto.InitialError,
    )
}
