package com.selsano.core.model.consts.chat

/**
 * JSON keys of the unified-communication socket messages.
 */
enum class UnicomMessageKeys(val key: String) {
    THREAD_ID("threadId"),
    MESSAGE("message"),
}
