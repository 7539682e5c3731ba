/*
 * Runs an AI chat screen by opening a conversation through the repository, keeping its messages in
 * a cache keyed by message id, and rebuilding the whole UI list from that cache through the
 * factory after each change. A sent message appears at once as a local user message. The reply is
 * then added, or on failure the local message is removed and an error is emitted. A conversation
 * id must be set by startNewConversation before sends can reach the repository.
 */
package com.lanvalio.features.ai.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.network.ai.AIChatMessageModel
import com.selsano.core.model.caregiver.network.ai.AIChatRole
import com.lanvalio.core.data.repository.ai.VivAIChatRepository
import com.lanvalio.features.ai.model.AIChatUiDto
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.bson.types.ObjectId

class VivAIChatViewModel @Inject constructor(
    private val repository: VivAIChatRepository
) :  ViewModel() {
    private var currentConversationId: String? = null
    private val factory = VivAIChatUiFactory()
    /**
     * mutableMapOf keeps insertion order, so the factory receives messages in the order they were
     * cached; a repeated id overwrites its entry.
     */
    private val messageCache: MutableMap<ObjectId, AIChatMessageModel> = mutableMapOf()

    private val _chatUI = MutableStateFlow<List<AIChatUiDto>>(listOf())
    val chatUI: StateFlow<List<AIChatUiDto>> = _chatUI.asStateFlow()

    /**
     * These shared flows have no replay, so an emission made while nothing collects is not
     * delivered to later collectors.
     */
    private val _say = MutableSharedFlow<String>()
    val say: SharedFlow<String> = _say.asSharedFlow()

    private val _aiLoading = MutableStateFlow(false)
    val aiLoading: StateFlow<Boolean> = _aiLoading.asStateFlow()

    private val _sendError = MutableSharedFlow<String>()
    val sendError: SharedFlow<String> = _sendError.asSharedFlow()

    private val _conversationError = MutableSharedFlow<Unit>()
    val conversationError: SharedFlow<Unit> = _conversationError.asSharedFlow()

    fun startNewConversation(force: Boolean = false) {
        // With force false, an already open conversation is kept untouched.
        if (force || currentConversationId == null) {
            // The cache is cleared synchronously, before the coroutine starts, so a send still
            // waiting on the repository sees the id change and drops its reply.
            clearCurrentConversationData()
            viewModelScope.launch {
                _aiLoading.emit(true)
                _chatUI.emit(listOf())
                delay(500L)
                var newConversation = repository.startNewConversation()
                // If the repository returns null, the id stays null and later sends emit
                // conversationError.
                newConversation?.let { nc ->
                    val text: String = nc.messages.map { m -> m.content }.joinToString(" ")
                    currentConversationId = nc.id
                    val newMap = nc.messages.associateBy { it.id }
                    messageCache.putAll(newMap)
                    _say.emit(text)
                }
                _chatUI.emit(factory.generateMessagesForConversation(newConversation?.messages))
                _aiLoading.emit(false)
            }
        }
    }

    fun sendMessageToCurrentConversation(message: String) {
        viewModelScope.launch {
            // Local snapshot of the id, compared with the property after the suspending call.
            val currentConversationId = currentConversationId
            if (currentConversationId == null) {
                _conversationError.emit(Unit)
                return@launch
            }
            _aiLoading.emit(true)
            // Local placeholder for the user's message, shown until the server answers
            var fake: AIChatMessageModel = AIChatMessageModel(
                id = ObjectId(),
                role = AIChatRole.USER.apiValue,
                content = message,
                timestamp = OffsetDateTime.now(),
                link = null,
                image = null
            )
            messageCache[fake.id] = fake
            _chatUI.emit(factory.generateMessagesForConversation(messageCache.values))
            val newMessage = repository.sendMessageToConversation(
                conversationId = currentConversationId,
                message = message
            )
            // The conversation was cleared or replaced while waiting; its reply no longer belongs here.
            if (this@VivAIChatViewModel.currentConversationId != currentConversationId) {
                return@launch
            }
            if (newMessage != null) {
                // The local user message stays cached beside the reply, so both remain visible.
                messageCache[newMessage.id] = newMessage
                _say.emit(newMessage.content)
            } else {
                messageCache.remove(fake.id)
                _sendError.emit(fake.content)
            }
            _chatUI.emit(factory.generateMessagesForConversation(messageCache.values))
            _aiLoading.emit(false)
        }
    }

    fun clearCurrentConversationData() {
        // The chat list flow is not reset here, so the last list stays shown until the next
        // emission.
        currentConversationId = null
        messageCache.clear()
    }


}
