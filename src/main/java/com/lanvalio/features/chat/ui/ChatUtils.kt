/*
 * Turns chat text with {{type|id|text}} link tokens into a ChatLinkMessage whose message holds
 * readable text, and records each token's type, id and display text in three parallel lists.
 * Tokens are handled left to right until none is left or one is malformed.
 */
package com.lanvalio.features.chat.ui

import com.selsano.core.model.shared.network.chat.ChatLinkMessage

@Deprecated(message = "Update ChatView to Kotlin or refactor chat to not use these classes anymore.")
object ChatUtils {
    fun parseChat(text: String): ChatLinkMessage {
        val chatLinkMessage = ChatLinkMessage()

        chatLinkMessage.message = text
        // Text without both markers is returned unchanged, with empty lists.
        if (chatLinkMessage.message.contains("{{") && chatLinkMessage.message.contains("}}")) {
            // Each {{type|id|text}} token is replaced by its text; its parts are collected on the message
            while (chatLinkMessage.message.contains("{{") && chatLinkMessage.message.contains("}}")) {
                val start = chatLinkMessage.message.indexOf("{{")
                val close = chatLinkMessage.message.indexOf("}}", start)
                // A "}}" that appears only before the first "{{" cannot close a token, so parsing
                // stops and the remaining text is kept.
                if (close < 0) {
                    break
                }
                val end = close + 2
                val s = chatLinkMessage.message.substring(start, end)
                // For example, "{{visit|42-a|Tuesday}}" splits into ["visit", "42-a", "Tuesday"].
                val individual = s.replace("{{", "").replace("}}", "").split(Regex("\\|")).dropLastWhile { it.isEmpty() }
                // A token with fewer than three parts resets the message to the original input and
                // stops parsing.
                if (individual.size <= 2) {
                    chatLinkMessage.message = text
                    break
                }
                chatLinkMessage.types.add(individual[0])
                // Only the part before the first hyphen is kept as the id, so "42-a" is stored as
                // "42".
                if (individual[1].contains("-")) {
                    chatLinkMessage.ids.add(individual[1].split(Regex("-")).dropLastWhile { it.isEmpty() }[0])
                } else {
                    chatLinkMessage.ids.add(individual[1])
                }
                chatLinkMessage.texts.add(individual[2])
                // Every identical copy of the token is replaced at once, so repeated tokens add
                // only one entry to each list.
                chatLinkMessage.message = chatLinkMessage.message.replace(s, individual[2])
            }
            return chatLinkMessage
        }

        chatLinkMessage.message = text

        return chatLinkMessage
    }
}
