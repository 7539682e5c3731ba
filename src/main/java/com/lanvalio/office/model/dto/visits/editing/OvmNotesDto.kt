/*
 * Groups optional notes text with phone-call and voicemail labels, any of which may be null.
 */
package com.lanvalio.office.model.dto.visits.editing

data class OvmNotesDto(
    val notes: String?,
    val phoneCallsLabel: String?,
    val voiceMailsLabel: String?,
)
