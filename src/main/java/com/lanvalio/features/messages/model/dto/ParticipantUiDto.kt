/*
 * Closed set of participant states: a filled Participant, Empty or Error, so a when over it needs
 * no else.
 */
package com.lanvalio.features.messages.model.dto

import androidx.compose.ui.graphics.Color

sealed class ParticipantUiDto {
    /**
     * Only subtitle, imageUrl and initials may be null; id, title and color are always set.
     */
    data class Participant(
        val id: String,
        val title: String,
        val subtitle: String?,
        val imageUrl: String?,
        val initials: String?,
        val color: Color,
    ) : ParticipantUiDto()

    data object Empty : ParticipantUiDto()

    data object Error : ParticipantUiDto()
}
