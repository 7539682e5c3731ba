package com.selsano.core.model.consts.chat

/**
 * Keys of the chat socket's JSON payloads. A new or updated message names its room under "rid", a
 * typing event under "room"; an outgoing message sends it under "roomId".
 */
enum class ChatMessageKeys(val key: String) {
    ROOM_ID("roomId"),
    ROOM_ID_ALT("rid"),
    ROOM("room"),
    MESSAGE("message"),
    DELETED("deleted"),
    DATE("d"),
    A_ID("aid"),
    USER_FIRST_NAME("ufn"),
    USER_LAST_NAME("uln"),
}
