/*
 * Holds the socket event names for chat, so emit and listen calls pass key instead of repeating
 * raw strings.
 */
package com.lanvalio.office.model.consts.messages

enum class ChatSocketEvent(val key: String) {
    CONNECT("connect"),
    DISCONNECT("disconnect"),
    /**
     * AUTHENTICATE uses the key auth, and AUTHENTICATED is a separate event name.
     */
    AUTHENTICATE("auth"),
    AUTHENTICATED("authenticated"),
    JOIN_ROOM("joinRoom"),
    LEAVE_ROOM("leaveRoom"),
    MESSAGE("message"),
    MESSAGE_UPDATED("messageUpdated"),
    START_TYPING("startTyping"),
    STOP_TYPING("stopTyping"),
    ROOM_UPDATED("roomUpdated"),
    USER_BLACKLISTED("userBlacklisted")
}
