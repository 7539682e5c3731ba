/*
 * Socket event names for a single chat room, from connect and auth through joining, messaging and
 * typing.
 */
package com.lanvalio.features.messages.model.consts

/**
 * Match incoming event strings against key, not name(): every key differs in case from its
 * constant.
 */
enum class MessagesSocketEvent(val key: String) {
    CONNECT("connect"),
    DISCONNECT("disconnect"),
    AUTHENTICATE("auth"),
    AUTHENTICATED("authenticated"),
    JOIN_ROOM("joinRoom"),
    LEAVE_ROOM("leaveRoom"),
    MESSAGE("message"),
    MESSAGE_UPDATED("messageUpdated"),
    START_TYPING("startTyping"),
    STOP_TYPING("stopTyping"),

    ROOM_UPDATED("roomUpdated"),
    USER_REMOVED("userRemovedFromRoom"),
}
