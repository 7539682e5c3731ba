/*
 * Maps chat message kinds to the exact strings the API sends and expects.
 */
package com.lanvalio.office.model.consts.messages

enum class ChatMessageType(val apiValue: String) {
    TEXT("Text"),
    INTERNAL_NOTE("Internal Note"),
}
