/*
 * A closed set of list entries: two data objects, Footer and Empty, plus two data classes for
 * message rows. A `when` over this sealed class must handle all four cases unless it has an else
 * branch. AvatarItem and IconItem hold the same fields, except that AvatarItem carries a nullable
 * image URL and IconItem a resource id. Title, subtitle and time may be null, but searchText never
 * is. Equality is by value across all fields.
 */
package com.lanvalio.office.model.dto.messages

import com.selsano.core.model.consts.TimeSinceUiDto
import com.selsano.core.model.office.consts.CentralMessagesItemType

sealed class CentralMessagesUiDto {

    data object Footer : CentralMessagesUiDto()

    data class AvatarItem(
        val id: String,
        val type: CentralMessagesItemType,
        val title: String?,
        val subtitle: String?,
        val timeSince: TimeSinceUiDto?,
        val badgeCount: Int,
        val avatarUrl: String?,
        val searchText: String
    ) : CentralMessagesUiDto()

    data class IconItem(
        val id: String,
        val type: CentralMessagesItemType,
        val title: String?,
        val subtitle: String?,
        val timeSince: TimeSinceUiDto?,
        val badgeCount: Int,
        val iconRes: Int,
        val searchText: String
    ) : CentralMessagesUiDto()

    data object Empty : CentralMessagesUiDto()
}
