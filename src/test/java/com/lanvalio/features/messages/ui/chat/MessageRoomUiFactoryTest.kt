/*
 * Checks MessageRoomUiFactory's conversion of room participants into list rows and of a page of
 * older messages into a page DTO. The page DTO carries a scroll position that points back at a
 * given message id. When a page fails, it scrolls to the top, where a PageError item is placed
 * first.
 */
package com.lanvalio.features.messages.ui.chat

import com.selsano.core.model.shared.network.messages.response.message.Message
import com.selsano.core.model.shared.network.messages.response.message.MessageUser
import com.selsano.core.model.shared.network.messages.response.room.RoomParticipant
import com.lanvalio.features.messages.model.dto.MessageUiDto
import com.lanvalio.features.messages.model.dto.ParticipantUiDto
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageRoomUiFactoryTest {

    private val now = OffsetDateTime.now()

    @Test
    fun participantsShowTheirTitleAndSubtitle() {
        val participant = RoomParticipant("u1", null, "Ann Lee", "Caregiver", "AL", null, null)

        val dto = MessageRoomUiFactory().createParticipantUiDtos(listOf(participant)).single()
            as ParticipantUiDto.Participant

        // Comparing nested pairs checks the id, title and subtitle in a single assert.
        assertEquals("u1" to ("Ann Lee" to "Caregiver"), dto.id to (dto.title to dto.subtitle))
        // A null participant list gives a single Error row.
        assertEquals(listOf(ParticipantUiDto.Error), MessageRoomUiFactory().createParticipantUiDtos(null))
    }

    @Test
    fun aPageOfOlderMessagesScrollsToWhereThePreviousOldestWasAndAFailedPageToTheTop() {
        fun message(id: String, minutesAgo: Long) =
            Message(id, MessageUser("u1", null, "Ann", "Lee", "AL"), "text $id", null, now.minusMinutes(minutesAgo), null)
        // The three messages are ordered oldest first: m1 at 30 minutes ago, m2 at 20 and m3 at
        // 10.
        val messages = listOf(message("m1", 30), message("m2", 20), message("m3", 10))

        // previousUserId is given a message id, "m2", and scrollToIndex must point at that
        // message.
        val page = MessageRoomUiFactory().createPaginationMessagesDto(
            messages = messages, currentUserId = "me", previousUserId = "m2", hasError = false, time = null
        )
        // The index is looked up in page.messages, not in the input list.
        assertEquals("m2", page.messages[page.scrollToIndex!!].id)

        // With hasError set, the same input gives index 0 and puts a PageError item at the head.
        val failed = MessageRoomUiFactory().createPaginationMessagesDto(
            messages = messages, currentUserId = "me", previousUserId = "m2", hasError = true, time = null
        )
        assertEquals(0, failed.scrollToIndex)
        assertEquals(MessageUiDto.PageError, failed.messages.first())
    }
}
