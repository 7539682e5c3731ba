/*
 * Pairs a message list with a nullable index into it for scrolling.
 */
package com.lanvalio.features.messages.model.dto

data class MessagesDto(
    val messages: List<MessageUiDto>,
    val scrollToIndex: Int?
)
