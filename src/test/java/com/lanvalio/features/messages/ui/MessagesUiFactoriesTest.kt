/*
 * Checks the room-list and compose-option factories for the messages feature. prepareRoomList
 * orders rooms newest first and turns an empty list into a single Empty row.
 * generateComposeOptionsUi copies each ComposeType field by field into a Type row and turns a null
 * list into a single Error row.
 */
package com.lanvalio.features.messages.ui

import com.selsano.core.model.shared.network.messages.response.compose.ComposeType
import com.selsano.core.model.shared.network.messages.response.room.Room
import com.lanvalio.features.messages.model.dto.compose.ComposeTypeUiDto
import com.lanvalio.features.messages.model.dto.rooms.RoomListUiDto
import com.lanvalio.features.messages.ui.compose.ComposeUiFactory
import com.lanvalio.features.messages.ui.rooms.RoomListUiFactory
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class MessagesUiFactoriesTest {

    private val now = OffsetDateTime.now()

    @Test
    fun roomsComeNewestFirstAndNoRoomsGiveTheEmptyRow() {
        // The last-message time may be null, while a creation time is always given.
        fun room(id: String, lastMessage: OffsetDateTime?, created: OffsetDateTime) =
            Room(id, "Room $id", null, null, null, null, lastMessage, created, 0)
        val rooms = listOf(
            room("old", now.minusDays(3), now.minusDays(9)),
            room("new-no-messages", null, now.minusHours(1)),
            room("recent", now.minusDays(1), now.minusDays(9)),
        )

        // The order follows the latest activity. The room with no messages ranks by its creation
        // time (1 hour ago), ahead of "recent" (last message 1 day ago) and "old" (3 days ago).
        val rows = RoomListUiFactory().prepareRoomList(rooms, null)

        assertEquals(
            listOf("new-no-messages", "recent", "old"),
            rows.map { (it as RoomListUiDto.Room).roomId }
        )
        // An empty list gives the Empty row, not an empty result.
        assertEquals(listOf(RoomListUiDto.Empty), RoomListUiFactory().prepareRoomList(emptyList(), null))
    }

    @Test
    fun composeOptionsKeepTheirTypeIdRoomTypeAndImage() {
        // Every field is set to a distinct value, so a swapped field would break the equality
        // check.
        val option = ComposeType("type-1", "client", null, "Clients", "Pick one", "https://img", "CL")

        assertEquals(
            listOf(ComposeTypeUiDto.Type("type-1", "client", null, "Clients", "Pick one", "https://img", "CL")),
            ComposeUiFactory().generateComposeOptionsUi(listOf(option))
        )
        // A null list means the options could not be loaded, and it gives a single Error row.
        assertEquals(listOf(ComposeTypeUiDto.Error), ComposeUiFactory().generateComposeOptionsUi(null))
    }
}
