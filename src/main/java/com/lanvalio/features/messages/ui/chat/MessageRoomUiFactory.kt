/*
 * Turns server Message lists into the flat, ordered MessageUiDto list the chat screen renders,
 * paired with a scroll target. The public create...MessagesDto methods all build their items with
 * createMessageUiDtos. They differ only in whether an error item replaces or leads the list and
 * which index they return. createMessageUiDtos sorts by send time and groups by local calendar
 * day, then emits per day a date header, an optional unread bar, and avatar or contiguous message
 * items. createParticipantUiDtos maps room participants separately into their own item list.
 */
package com.lanvalio.features.messages.ui.chat

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import com.selsano.core.model.shared.network.messages.response.message.Message
import com.selsano.core.model.shared.network.messages.response.room.RoomParticipant
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.messages.model.dto.MessageUiDto
import com.lanvalio.features.messages.model.dto.MessagesDto
import com.lanvalio.features.messages.model.dto.ParticipantUiDto
import core.common.util.ColorUtils
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Builds the flat list the chat screen renders, plus the index it should scroll to. A null
 * scrollToIndex leaves the scroll position as it is.
 */
class MessageRoomUiFactory {

    /**
     * Initial load: on error the list is just InitialError and the target is 0; otherwise it
     * scrolls to the last, newest item, e.g. six items give index 5, and an empty message list
     * gives [Empty] with index 0.
     */
    fun createInitialMessagesDto(
        messages: List<Message>,
        currentUserId: String?,
        hasError: Boolean,
        time: OffsetDateTime?,
    ): MessagesDto {
        val messageDtos = if (hasError) createErrorDto() else createMessageUiDtos(messages, currentUserId, time)

        return MessagesDto(messageDtos, scrollToIndex = messageDtos.lastIndex)
    }

    fun createPaginationMessagesDto(
        messages: List<Message>,
        currentUserId: String?,
        previousUserId: String?,
        hasError: Boolean,
        time: OffsetDateTime?,
    ): MessagesDto {
        val messageDtos = if (hasError) {
            listOf(MessageUiDto.PageError) + createMessageUiDtos(messages, currentUserId, time)
        } else createMessageUiDtos(messages, currentUserId, time)

        // Scroll target for an older page: 0 when PageError leads the list; with previousUserId,
        // the index of the first message item whose id equals it, or null (stay put) when
        // indexOfFirst finds none and returns -1; with no previousUserId, the last index.
        val separatorIndex = if (hasError) {
            0
        } else if (previousUserId != null) {
            messageDtos.indexOfFirst { dto ->
                (dto is MessageUiDto.AvatarMessage && dto.id == previousUserId) ||
                        (dto is MessageUiDto.ContiguousMessage) && dto.id == previousUserId
            }.takeIf { it != -1 }
        } else messageDtos.lastIndex

        return MessagesDto(messageDtos, scrollToIndex = separatorIndex)
    }

    fun createNewMessageMessagesDto(
        messages: List<Message>,
        currentUserId: String?,
        time: OffsetDateTime?,
    ): MessagesDto {
        val messageDtos = createMessageUiDtos(messages, currentUserId, time)

        return MessagesDto(messageDtos, scrollToIndex = messageDtos.lastIndex)
    }

    /**
     * Edits to existing messages rebuild the list but pass a null target so the view does not
     * move.
     */
    fun createMessageUpdateMessagesDto(
        messages: List<Message>,
        currentUserId: String?,
        time: OffsetDateTime?,
    ): MessagesDto {
        val messageDtos = createMessageUiDtos(messages, currentUserId, time)

        return MessagesDto(messageDtos, scrollToIndex = null)
    }

    private fun createMessageUiDtos(
        messages: List<Message>,
        currentUserId: String?,
        time: OffsetDateTime?,
    ): List<MessageUiDto> {

        // An empty input still yields one Empty item, so callers get a non-empty list and a valid
        // lastIndex.
        if (messages.isEmpty()) {
            return listOf(MessageUiDto.Empty)
        }

        val zoneId = ZoneId.systemDefault()

        // Sorting before groupBy keeps both the day groups and the messages within each group in
        // ascending send order, because groupBy keeps first-seen key order and element order.
        val groupedMessages = messages
            .sortedBy { it.sentDate }
            .groupBy { message ->
                message.sentDate
                    .atZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDate()
            }

        val uiItems = mutableListOf<MessageUiDto>()
        // Shared across all day groups, so at most one unread bar appears in the whole list,
        // placed before the first message sent after time even if that message falls on a later
        // day.
        var unreadBarShown = false

        groupedMessages.forEach { (date, groupedMessages) ->
            uiItems.add(createDateDto(date))

            groupedMessages.forEachIndexed { index, message ->
                // The unread bar goes right before the first message sent after the given time
                if (time != null &&
                    message.sentDate.isAfter(time) &&
                    !unreadBarShown
                ) {
                    uiItems.add(MessageUiDto.UnreadMessagesBar)
                    unreadBarShown = true
                }
                // The previous message is looked up only within the same day group, so each day's
                // first message always becomes an avatar item. Example: A, A, B on one day and A
                // the next gives date, Avatar(A), Contiguous(A), Avatar(B), date, Avatar(A).
                val previousMessage = groupedMessages.getOrNull(index - 1)
                val previousUserId = previousMessage?.from?.id
                val sameUser = previousUserId == message.from.id
                val isCurrentUser = message.from.id == currentUserId
                val name = "${message.from.firstName} ${message.from.lastName}"
                val initials = message.from.initials
                val avatarUrl = message.from.imageUrl
                // From here on this local shadows the time parameter; the unread check above runs
                // first and still reads the parameter.
                val time = message.sentDate.atZoneSameInstant(zoneId).toLocalTime()
                val formattedTime = LocalizedDateTimeFormatter
                    .ofPattern(CHAT_TIME_FORMAT)
                    .format(time)

                uiItems.add(
                    if (sameUser) {
                        MessageUiDto.ContiguousMessage(
                            message.id,
                            message.text,
                            formattedTime,
                            true,
                            isCurrentUser,
                            null,
                            null,
                        )
                    } else {
                        MessageUiDto.AvatarMessage(
                            message.id,
                            name,
                            message.text,
                            formattedTime,
                            avatarUrl,
                            initials,
                            isCurrentUser,
                            isCurrentUser,
                            true,
                            isCurrentUser,
                            null,
                            null,
                        )
                    }
                )
            }
        }
        return uiItems
    }

    private fun createDateDto(date: LocalDate): MessageUiDto.MessageDate {
        // Both checks read the current date when the header is built, so the stored isToday flag
        // reflects that moment until the list is rebuilt.
        val isToday = date == LocalDate.now()
        // The year is shown only for days outside the current calendar year, e.g. a message from
        // last year uses the pattern with yyyy while one from this year uses the short pattern.
        val dateString = if (date.year != LocalDate.now().year) {
            LocalizedDateTimeFormatter.ofPattern(CHAT_DATE_WITH_YEAR_FORMAT).format(date)
        } else {
            LocalizedDateTimeFormatter.ofPattern(CHAT_DATE_FORMAT).format(date)
        }
        return MessageUiDto.MessageDate(
            date = dateString,
            isToday = isToday,
        )
    }

    private fun createErrorDto(): List<MessageUiDto> {
        return listOf(
            MessageUiDto.InitialError
        )
    }

    /**
     * A null list yields a single Error item and an empty list a single Empty item. Each id falls
     * back to userId when modelId is null, and the color is derived from the title string, so
     * participants with the same title get the same color.
     */
    fun createParticipantUiDtos(participants: List<RoomParticipant>?): List<ParticipantUiDto> {
        return when {
            participants == null -> listOf(ParticipantUiDto.Error)
            participants.isEmpty() -> listOf(ParticipantUiDto.Empty)
            else -> participants.map { participant ->
                ParticipantUiDto.Participant(
                    id = participant.modelId ?: participant.userId,
                    title = participant.title,
                    subtitle = participant.subtitle,
                    imageUrl = participant.imageUrl,
                    initials = participant.initials,
                    color = Color(
                        ColorUtils.generateColorHexFromString(participant.title)
                            .toColorInt()
                    ),
                )
            }
        }
    }

    /**
     * Pattern strings handed to LocalizedDateTimeFormatter.ofPattern for message times and day
     * headers.
     */
    companion object {
        private const val CHAT_TIME_FORMAT = "hh:mm a"
        private const val CHAT_DATE_FORMAT = "EEE, MMM dd"
        private const val CHAT_DATE_WITH_YEAR_FORMAT = "EEE, MMM dd, yyyy"
    }
}
