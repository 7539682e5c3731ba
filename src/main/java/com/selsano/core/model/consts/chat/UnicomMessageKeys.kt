package com.selsano.core.model.consts.chat

/**
 * Keys of the text message (Unicom) socket's outgoing JSON payload.
 */
enum class UnicomMessageKeys(val key: String) {
    THREAD_ID("threadId"),
    MESSAGE("message"),
}
