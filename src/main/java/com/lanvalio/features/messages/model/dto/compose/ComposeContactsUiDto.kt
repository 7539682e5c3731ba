/*
 * Closed set of contact entry states: a Contact, Empty or Error, so a when needs no else.
 */
package com.lanvalio.features.messages.model.dto.compose

sealed class ComposeContactsUiDto {
    /**
     * roomId is required here, unlike ComposeTypeUiDto.Type, where it may be null.
     */
    data class Contact(
        val roomId: String,
        val title: String,
        val subtitle: String?,
        val avatarUrl: String?,
        val initials: String?
    ) : ComposeContactsUiDto()

    data object Empty : ComposeContactsUiDto()

    data object Error : ComposeContactsUiDto()
}
