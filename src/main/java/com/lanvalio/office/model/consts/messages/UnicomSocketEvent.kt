/*
 * Socket event names for this channel; the connect and auth keys match ChatSocketEvent, but
 * joining, leaving and message events use different strings.
 */
package com.lanvalio.office.model.consts.messages

enum class UnicomSocketEvent(val key: String) {
    CONNECT("connect"),
    DISCONNECT("disconnect"),
    AUTHENTICATE("auth"),
    AUTHENTICATED("authenticated"),
    JOIN_ROOM("joinThreadChannel"),
    LEAVE_ROOM("leaveThreadChannel"),
    SEND_MESSAGE("mobileUnicomSendMessage"),
    MESSAGE_RECEIVED("messageCreated")
}
