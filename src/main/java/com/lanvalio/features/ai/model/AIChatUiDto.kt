/*
 * Sealed set of AI chat entries: Empty and Error singletons carry fixed ids "0" and "-1", while
 * Message holds content, time, ownership and an optional link or image.
 */
package com.lanvalio.features.ai.model

sealed class AIChatUiDto(open val id: String) {
    data object Empty: AIChatUiDto(id = "0")
    data object Error: AIChatUiDto(id = "-1")
    data class Message(override val id: String, val text: String?, val time: String,
                       val ownMessage: Boolean,
                       val link: Link?, val imageUrl: String?) : AIChatUiDto(id) {
        data class Link(val url: String, val text: String?)
    }
}
