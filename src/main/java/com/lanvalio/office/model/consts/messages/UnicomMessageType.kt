/*
 * Maps message kinds to API strings; CAREGIVER_APPLIED uses a code-style value unlike the other,
 * spaced labels.
 */
package com.lanvalio.office.model.consts.messages

enum class UnicomMessageType(val apiValue: String) {
    TEXT("Text"),
    INTERNAL_NOTE("Internal Note"),
    SYSTEM_MESSAGE("System Message"),
    CAREGIVER_APPLIED("OVM_JOB_CHAT_SYSTEM_CAREGIVER_APPLIED")
}
