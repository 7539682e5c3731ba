/*
 * Closed set of room type entry states: a Type, Empty or Error, so a when needs no else.
 */
package com.lanvalio.features.messages.model.dto.compose

sealed class ComposeTypeUiDto {
    /**
     * Only roomType and title are required; typeId, roomId and the display fields may be null.
     */
    data class Type(
        val typeId: String?,
        val roomType: String,
        val roomId: String?,
        val title: String,
        val subtitle: String?,
        val avatarUrl: String?,
        val initials: String?
    ) : ComposeTypeUiDto()

    data object Empty : ComposeTypeUiDto()

    data object Error : ComposeTypeUiDto()
}
