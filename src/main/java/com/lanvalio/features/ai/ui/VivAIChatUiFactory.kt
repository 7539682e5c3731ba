/*
 * Builds the adapter's item list from the conversation's message models: a null collection yields
 * a single Error item, an empty one a single Empty item, and otherwise the messages are sorted by
 * timestamp and turned into Message items.
 */
package com.lanvalio.features.ai.ui

import com.selsano.core.model.caregiver.network.ai.AIChatRole
import com.selsano.core.model.caregiver.network.ai.AIChatMessageModel
import com.lanvalio.features.ai.model.AIChatUiDto
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class VivAIChatUiFactory {

    fun generateMessagesForConversation(messages: Collection<AIChatMessageModel>?): List<AIChatUiDto> {
        if (messages == null) return listOf(AIChatUiDto.Error)
        if (messages.isEmpty()) return listOf(AIChatUiDto.Empty)

        // Twelve-hour time with an AM/PM marker in the device's zone, e.g. 14:05 local time shows
        // as 2:05 PM.
        val messageTimeFormatter = DateTimeFormatter.ofPattern(MESSAGE_TIME_FORMAT)

        return messages.asSequence()
            .sortedBy { it.timestamp }
            .mapNotNull {
                // A message whose role matches no AIChatRole apiValue is dropped, so if every
                // message is dropped the result is an empty list, not the Empty item.
                val role = AIChatRole.entries.find { entry -> entry.apiValue == it.role } ?: return@mapNotNull null
                val ownMessage = role == AIChatRole.USER
                AIChatUiDto.Message(
                    id = it.id.toHexString(),
                    text = it.content,
                    time = messageTimeFormatter.format(it.timestamp.atZoneSameInstant(ZoneId.systemDefault())),
                    ownMessage = ownMessage,
                    link = it.link?.let {
                        AIChatUiDto.Message.Link(url = it.url, text = it.text)
                    },
                    imageUrl = it.image?.url
                )
            }
            .toList()
    }

    companion object {
        private const val MESSAGE_TIME_FORMAT = "h:mm a"
    }
}
