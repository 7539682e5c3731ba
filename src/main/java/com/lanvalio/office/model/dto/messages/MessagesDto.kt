/*
 * Pairs the rows with scrollToIndex, a nullable Int whose range against the list is not checked
 * here.
 */
package com.lanvalio.office.model.dto.messages

data class MessagesDto(
    val messages: List<MessageUiDto>,
    val scrollToIndex: Int?
)
