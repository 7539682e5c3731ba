/*
 * Describes a person on a note; createEditNoteForm copies only userId, profileId, profileType and
 * name into the form.
 */
package com.lanvalio.office.model.dto.notes

import com.lanvalio.office.model.consts.notes.NoteProfileType

data class NoteEditPersonDto(
    val userId: String?,
    val profileId: String?,
    val profileType: NoteProfileType,
    val name: String,
    val roomId: String?,
    val threadId: String?,
    val phoneNumber: String?,
    val avatarUrl: String?,
)
