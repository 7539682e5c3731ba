/*
 * Carries one caregiver suggestion's id, display text, avatar, tag list and nullable notes as an
 * immutable value.
 */
package com.lanvalio.office.model.dto.visits.editing

import com.selsano.core.model.dto.ui.AWSAvatarUiDto

internal data class CaregiverSuggestionDto(
    val id: String,
    val name: String,
    val info: String,
    val avatar: AWSAvatarUiDto,
    val tags: List<CaregiverSuggestionTagDto>,
    val ovmNotes: OvmNotesDto?
)
