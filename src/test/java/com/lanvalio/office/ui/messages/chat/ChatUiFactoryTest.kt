/*
 * Checks how ChatUiFactory lays out chat messages. An initial load puts the current user's
 * messages on the right and merges a follow-up from the same sender into a contiguous row, and it
 * scrolls to the last row. A failed older page puts a PageError row first and scrolls to it.
 */
package com.lanvalio.office.ui.messages.chat

import com.lanvalio.office.model.dto.messages.MessageUiDto
import com.selsano.core.model.office.network.messages.ChatMessage
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatUiFactoryTest {

    /**
     * Messages are one minute apart on 2024-03-01, and all share one sender name; only userId
     * tells senders apart.
     */
    private fun message(id: String, userId: String, minute: Int, type: String = "text") = ChatMessage(
        id = id, type = type, userId = userId, firstName = "Ann", lastName = "Lee", text = "text $id",
        sendDate = OffsetDateTime.of(2024, 3, 1, 10, minute, 0, 0, ZoneOffset.UTC)
    )

    @Test
    fun ownMessagesSitOnTheRightAndAFollowUpFromTheSameSenderSharesTheBubble() {
        val dto = ChatUiFactory().createInitialMessagesDto(
            listOf(message("a", "me", 1), message("b", "me", 2), message("c", "other", 3)),
            currentUserId = "me",
            fetchError = false
        )

        // The first row is not a message row, so it is skipped.
        val rows = dto.messages.drop(1)
        val first = rows[0] as MessageUiDto.AvatarMessageDto
        // The current user's first message: avatar on the right, "you" and the colour shown, no
        // border.
        assertEquals(true, first.avatarOnRight && first.showYou && first.showColor && !first.showBorder)
        // Message "b" follows "a" from the same sender, so it becomes a contiguous row.
        val second = rows[1] as MessageUiDto.ContiguousMessageDto
        assertEquals(true, second.showColor)
        val third = rows[2] as MessageUiDto.AvatarMessageDto
        assertEquals(false, third.avatarOnRight || third.showYou || third.showColor)
        assertEquals(dto.messages.lastIndex, dto.scrollToIndex)
    }

    @Test
    fun aFailedPageGoesFirstAndIsTheScrollTarget() {
        val dto = ChatUiFactory().createPaginationMessagesDto(
            listOf(message("a", "me", 1)), currentUserId = "me", oldestMessageId = "a", pageError = true
        )

        // pageError true puts the PageError row at index 0, which is also the scroll target.
        assertEquals(MessageUiDto.PageError, dto.messages.first())
        assertEquals(0, dto.scrollToIndex)
    }
}
