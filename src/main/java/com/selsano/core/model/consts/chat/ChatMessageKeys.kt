package com.selsano.core.model.consts.chat

/**
 * JSON keys of the chat socket events.
 */
enum class ChatMessageKeys(val key: String) {
    ROOM("room"),
    ROOM_ID("roomId"),
    ROOM_ID_ALT("rid"),
    MESSAGE("message"),
    DELETED("deleted"),
    DATE("d"),
    A_ID("aid"),
    USER_FIRST_NAME("ufn"),
    USER_LAST_NAME("uln"),
}
