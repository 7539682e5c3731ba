/*
 * Turns the inbox items found for a search into list rows, giving each item row the search text it
 * was built for. An item's date, when present, becomes a time-since label through the one
 * TimeUiFactory the factory keeps, and its unread count becomes the badge. Whether an item has an
 * avatar URL picks the avatar row or the icon row, and the icon row takes its drawable from the
 * item type.
 */
package com.lanvalio.office.ui.messages.central

import com.selsano.core.model.consts.TimeSince
import com.selsano.core.model.office.consts.CentralMessagesItemType
import com.selsano.core.model.office.network.messages.CentralMessagesItem
import com.selsano.core.ui.factory.TimeUiFactory
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.messages.CentralMessagesUiDto

/**
 * Rows of the central inbox: one per item, then a footer. A failed load or an empty result is a
 * single Empty row.
 */
class CentralMessagesUiFactory {

    private val timeUiFactory = TimeUiFactory()

    fun createCentralMessagesUiDtos(
        items: List<CentralMessagesItem>?,
        searchText: String,
    ): List<CentralMessagesUiDto> {
        // Null and an empty list both give only the Empty row, with no footer.
        if (items.isNullOrEmpty()) return listOf(CentralMessagesUiDto.Empty)

        // Rows keep input order: three items give four rows, with the footer at index 3.
        return items.map { createItem(it, searchText) } + CentralMessagesUiDto.Footer
    }

    private fun createItem(item: CentralMessagesItem, searchText: String): CentralMessagesUiDto {
        val timeSince = item.date?.let {
            timeUiFactory.getTimeSinceLastUiInfo(TimeSince.timeSinceDate(it))
        }
        val badgeCount = item.unreadCount

        // Items without an avatar (group rooms, unknown numbers) show an icon for their type.
        return if (item.avatarUrl != null) {
            CentralMessagesUiDto.AvatarItem(
                id = item.id,
                type = item.type,
                title = item.title,
                subtitle = item.subtitle,
                timeSince = timeSince,
                badgeCount = badgeCount,
                avatarUrl = item.avatarUrl,
                searchText = searchText,
            )
        } else {
            CentralMessagesUiDto.IconItem(
                id = item.id,
                type = item.type,
                title = item.title,
                subtitle = item.subtitle,
                timeSince = timeSince,
                badgeCount = badgeCount,
                iconRes = when (item.type) {
                    // This when yields a value, so it must cover every item type.
                    CentralMessagesItemType.CHAT -> R.drawable.messages_screen_users_circle
                    CentralMessagesItemType.TEXT -> R.drawable.phone_square
                },
                searchText = searchText,
            )
        }
    }
}
