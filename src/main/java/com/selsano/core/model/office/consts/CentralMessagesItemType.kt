/*
 * Distinguishes chat items from text items; constants carry no extra data.
 */
package com.selsano.core.model.office.consts

enum class CentralMessagesItemType {
    CHAT,
    TEXT
}
