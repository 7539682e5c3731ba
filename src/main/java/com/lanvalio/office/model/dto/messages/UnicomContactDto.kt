/*
 * Holds display fields and a threadId for one contact, and only avatarUrl may be null.
 */
package com.lanvalio.office.model.dto.messages

data class UnicomContactDto(
    val name: String,
    val subtitle: String,
    val threadId: String,
    val avatarUrl: String?
)
