/*
 * Marks whether a message is incoming or outgoing, with no values attached.
 */
package com.lanvalio.office.model.consts.messages

enum class UnicomMessageDirection {
    INCOMING,
    OUTGOING
}
