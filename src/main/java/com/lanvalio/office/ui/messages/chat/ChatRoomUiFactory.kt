/*
 * Turns the chat rooms response into the flat, ordered list of ChatRoomUiDto rows that the chat
 * list shows. createChatRoomDtos builds three sections in a fixed order: support, care team and
 * other. createChatRoomSectionForType makes each section as a header followed by room rows, each
 * row trailed by a divider. The header builders pick strings and icons per section and user type.
 * They share one threshold that both limits collapsed sections and decides whether the see-all
 * button appears. Expanded states come from the caller, so the factory keeps no state beyond its
 * TimeUiFactory.
 */
package com.lanvalio.office.ui.messages.chat

import com.selsano.core.model.consts.TimeSince
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.messages.ChatRoom
import com.selsano.core.model.office.network.messages.ChatRoomsResponse
import com.selsano.core.ui.factory.TimeUiFactory
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.consts.messages.ChatRoomType
import com.lanvalio.office.model.dto.messages.ChatRoomUiDto
import java.time.OffsetDateTime
import java.time.ZoneId

class ChatRoomUiFactory {

    companion object {
        /**
         * Used twice: a collapsed section shows at most this many rooms, and the see-all button
         * only appears when a section has more than this, so a section of exactly 3 shows every
         * room with no button.
         */
        private const val SHOW_SEE_ALL_THRESHOLD = 3
    }

    private val timeUiFactory = TimeUiFactory()

    fun createChatRoomDtos(
        chatRooms: ChatRoomsResponse?,
        userType: LocalUserType,
        expandedStates: HashMap<ChatRoomType, Boolean>,
    ): List<ChatRoomUiDto> {

        // A null response yields a single Empty row and no section headers.
        if (chatRooms == null) {
            return listOf(ChatRoomUiDto.Empty)
        }

        // A type missing from expandedStates counts as collapsed. With a LEAD userType the care
        // team header throws UnsupportedOperationException, so this call fails for leads whenever
        // the response is non-null.
        val supportSection = createChatRoomSectionForType(
            ChatRoomType.SUPPORT,
            userType,
            chatRooms.support,
            expandedStates[ChatRoomType.SUPPORT] ?: false,
        )
        val careteamSection = createChatRoomSectionForType(
            ChatRoomType.CARETEAM,
            userType,
            chatRooms.careteam,
            expandedStates[ChatRoomType.CARETEAM] ?: false,
        )
        // The OTHER section is filled from the response's custom rooms.
        val otherSection = createChatRoomSectionForType(
            ChatRoomType.OTHER,
            userType,
            chatRooms.custom,
            expandedStates[ChatRoomType.OTHER] ?: false,
        )

        return supportSection + careteamSection + otherSection
    }

    private fun createChatRoomSectionForType(
        roomType: ChatRoomType,
        userType: LocalUserType,
        rooms: List<ChatRoom>,
        isExpanded: Boolean,
    ): List<ChatRoomUiDto> {
        val chatGroupHeader = createChatGroupHeaderForType(
            roomType,
            userType,
            rooms.count(),
            isExpanded,
        )

        // Example: 5 collapsed rooms give the header plus 3 rooms, each with its divider, for 7
        // rows; expanded, they give 11 rows. No rooms give header, placeholder and divider, 3
        // rows. take copes with lists shorter than the threshold.
        val chatRoomItems =
            if (rooms.isEmpty()) {
                listOf(ChatRoomUiDto.EmptyGroupPlaceholder, ChatRoomUiDto.Divider)
            } else {
                rooms
                    .take(
                        when (isExpanded) {
                            true -> rooms.size
                            false -> SHOW_SEE_ALL_THRESHOLD
                        },
                    )
                    .map {
                        listOf(
                            createIconChatRoom(it, roomType),
                            ChatRoomUiDto.Divider,
                        )
                    }.flatten()
            }

        return listOf(chatGroupHeader) + chatRoomItems
    }

    private fun createChatGroupHeaderForType(
        type: ChatRoomType,
        userType: LocalUserType,
        groupSize: Int,
        isExpanded: Boolean,
    ): ChatRoomUiDto.RoomGroupHeader = when (type) {
        ChatRoomType.SUPPORT -> createSupportGroupHeader(userType, groupSize, isExpanded)
        ChatRoomType.CARETEAM -> createCareteamGroupHeader(userType, groupSize, isExpanded)
        ChatRoomType.OTHER -> createOtherGroupHeader(groupSize, isExpanded)
    }

    private fun createSupportGroupHeader(
        type: LocalUserType,
        groupSize: Int,
        isExpanded: Boolean,
    ): ChatRoomUiDto.RoomGroupHeader =
        ChatRoomUiDto.RoomGroupHeader(
            type = ChatRoomType.SUPPORT,
            titleRes = R.string.messages_chat_group_support_title,
            subtitleRes = when (type) {
                // Only clients get a support subtitle; for caregivers and leads it is null, which
                // the header view holder shows as a hidden empty line.
                LocalUserType.CLIENT -> R.string.messages_chat_group_support_client_subtitle
                LocalUserType.CAREGIVER -> null
                LocalUserType.LEAD -> null
            },
            iconRes = com.selsano.core.designsystem.R.drawable.fa_people_arrows_solid,
            showSeeAll = shouldShowSeeAllButton(groupSize),
            isShowingAll = isExpanded,
        )

    private fun createCareteamGroupHeader(
        type: LocalUserType,
        groupSize: Int,
        isExpanded: Boolean,
    ): ChatRoomUiDto.RoomGroupHeader =
        ChatRoomUiDto.RoomGroupHeader(
            type = ChatRoomType.CARETEAM,
            titleRes = when (type) {
                LocalUserType.CLIENT -> R.string.messages_chat_group_careteam_client_title
                LocalUserType.CAREGIVER -> R.string.messages_chat_group_careteam_caregiver_title
                LocalUserType.LEAD -> throw UnsupportedOperationException(
                    "Leads cannot be contacted via chat",
                )
            },
            subtitleRes = when (type) {
                LocalUserType.CLIENT -> null
                // The subtitle is singular only for exactly one room; the count goes in as
                // subtitleResQuantity, which the header view holder passes as the format argument.
                LocalUserType.CAREGIVER -> if (groupSize == 1) {
                    R.string.messages_chat_group_careteam_subtitle_caregiver_single
                } else {
                    R.string.messages_chat_group_careteam_subtitle_caregiver_multiple
                }
                LocalUserType.LEAD -> throw UnsupportedOperationException(
                    "Leads cannot be contacted via chat",
                )
            },
            iconRes = com.selsano.core.designsystem.R.drawable.fa_people_roof_solid,
            showSeeAll = shouldShowSeeAllButton(groupSize),
            isShowingAll = isExpanded,
            subtitleResQuantity = groupSize,
        )

    private fun createOtherGroupHeader(
        groupSize: Int,
        isExpanded: Boolean,
    ): ChatRoomUiDto.RoomGroupHeader =
        ChatRoomUiDto.RoomGroupHeader(
            ChatRoomType.OTHER,
            titleRes = R.string.messages_chat_group_other_title,
            subtitleRes = null,
            iconRes = com.selsano.core.designsystem.R.drawable.fa_screen_users_solid,
            showSeeAll = shouldShowSeeAllButton(groupSize),
            isShowingAll = isExpanded,
        )

    private fun createIconChatRoom(
        chatRoom: ChatRoom,
        type: ChatRoomType,
    ): ChatRoomUiDto.IconChatRoom {
        // Rooms with no last message get no time info, which leaves the row's time text empty. The
        // send date is read as an instant and placed in the device's default zone before TimeSince
        // measures the elapsed time.
        val timeSinceUiInfo = chatRoom.lastMessage?.let {
            // Date -> Instant -> OffsetDateTime
            val timeSince = TimeSince.timeSinceDate(
                OffsetDateTime.ofInstant(
                    it.sendDate.toInstant(),
                    ZoneId.systemDefault(),
                ),
            )
            timeUiFactory.getTimeSinceLastUiInfo(timeSince)
        }

        // Every room becomes an IconChatRoom with its section type's icon; a missing
        // mobileAppNotSetUp flag means no warning.
        return ChatRoomUiDto.IconChatRoom(
            roomId = chatRoom.roomId,
            title = chatRoom.title,
            subtitle = chatRoom.description,
            lastMessage = chatRoom.lastMessage?.text,
            timeSince = timeSinceUiInfo,
            iconRes = type.iconRes,
            showAppSetupWarning = chatRoom.mobileAppNotSetUp ?: false,
        )
    }

    private fun shouldShowSeeAllButton(groupSize: Int): Boolean =
        groupSize > SHOW_SEE_ALL_THRESHOLD
}
