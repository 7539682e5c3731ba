/*
 * Holds the two socket event names for unread message counts.
 */
package com.lanvalio.features.messages.model.consts

enum class UnreadCountSocketEvent(val key: String) {
    UNREAD_COUNT("unreadCount"),
    GET_UNREAD_COUNT("getUnreadCount")
}
