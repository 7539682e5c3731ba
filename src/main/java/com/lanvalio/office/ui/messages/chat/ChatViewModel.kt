/*
 * Drives one chat room screen: it opens a Socket.IO websocket to the organization's base URL,
 * authenticates once connected, joins the room after the server confirms, and turns incoming
 * messages, edits, deletions and typing notices into flows the UI collects. Pages from the REST
 * repository and socket messages are merged into one map keyed by message id, so a repeated id
 * replaces the entry rather than duplicating it. Each change re-emits the whole list through
 * ChatUiFactory. Call connectToRoom first: the send, typing, resume and pause methods do nothing
 * while socket is null.
 */
package com.lanvalio.office.ui.messages.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.consts.chat.ChatMessageKeys
import com.selsano.core.model.office.network.messages.ChatMessage
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.office.model.consts.messages.ChatSocketEvent
import com.lanvalio.office.model.dto.messages.MessagesDto
import com.lanvalio.office.repository.messages.ChatRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val authPreferences: AuthPreferences,
    private val repository: ChatRepository,
    private val organizationHelper: OrganizationHelper,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    /**
     * Held so a new pagination request cancels one still loading, which keeps two pages from being
     * fetched at the same offset.
     */
    private var paginationJob: Job? = null

    /**
     * Replaced on each connectToRoom. It stays null until the first call, and until then every
     * socket?.emit in this class is skipped.
     */
    private var socket: Socket? = null

    private val factory = ChatUiFactory()

    /**
     * Only changed inside viewModelScope coroutines, which resume on the main dispatcher, so
     * socket callbacks never change it from their own thread.
     */
    private val chatMessages = mutableMapOf<String, ChatMessage>()

    /**
     * These flows have no replay: a value emitted while nothing collects is dropped, and emit
     * waits until every active collector has taken it.
     */
    private val _chat = MutableSharedFlow<MessagesDto>()
    val chat: SharedFlow<MessagesDto> = _chat.asSharedFlow()

    private val _fetching = MutableSharedFlow<Boolean>()
    val fetching: SharedFlow<Boolean> = _fetching.asSharedFlow()

    private val _userTyping = MutableSharedFlow<String?>()
    val userTyping: SharedFlow<String?> = _userTyping.asSharedFlow()

    private val _sending = MutableSharedFlow<Boolean>()
    val sending: SharedFlow<Boolean> = _sending.asSharedFlow()

    private val _socketEvents = MutableSharedFlow<ChatSocketEvent>()
    val socketEvents: SharedFlow<ChatSocketEvent> = _socketEvents.asSharedFlow()

    /**
     * The getter swaps in a fresh Job once this one is cancelled, because a coroutine launched
     * with a cancelled parent would be cancelled before it runs.
     */
    private var job: CompletableJob = Job()
        get() {
            if (field.isCancelled) {
                field = Job()
            }

            return field
        }

    /**
     * The previous socket is disconnected before it is replaced, so switching rooms closes the old
     * connection.
     */
    fun connectToRoom(roomId: String, currentUserId: String?) {
        socket?.disconnect()

        val baseUrl = organizationHelper.generateOrganizationBaseUrl()
        socket = IO.socket(
            baseUrl,
            IO.Options().apply {
                // Restricts the client to the websocket transport instead of starting with HTTP
                // long-polling.
                transports = arrayOf(WebSocket.NAME)
            }
        )

        socket?.let { newSocket ->
            newSocket.on(ChatSocketEvent.CONNECT.key) {
                emitSocketEventLocally(ChatSocketEvent.CONNECT)

                // Falls back to the configured JWT token when no auth token is stored
                authPreferences.getAuthToken()?.let { token ->
                    socket?.emit(ChatSocketEvent.AUTHENTICATE.key, token)
                } ?: appUserConfigRepository.appConfig?.authenticationToken?.jwtToken?.let { token ->
                    socket?.emit(ChatSocketEvent.AUTHENTICATE.key, token)
                } ?: emitSocketEventLocally(ChatSocketEvent.AUTHENTICATE)
            }

            // The room is joined only after the server confirms authentication, so JOIN_ROOM is
            // never sent on a connection that has not authenticated.
            newSocket.on(ChatSocketEvent.AUTHENTICATED.key) {
                socket?.emit(ChatSocketEvent.JOIN_ROOM.key, roomId)
                emitSocketEventLocally(ChatSocketEvent.AUTHENTICATED)
            }

            newSocket.on(ChatSocketEvent.DISCONNECT.key) {
                socket?.emit(ChatSocketEvent.LEAVE_ROOM.key, roomId)
                emitSocketEventLocally(ChatSocketEvent.DISCONNECT)
            }

            newSocket.on(ChatSocketEvent.MESSAGE.key) {
                val json = try {
                    // The payload is the first event argument. Only a JSONException is caught, and
                    // malformed JSON drops the event.
                    JSONObject(it[0].toString())
                } catch (e: JSONException) {
                    return@on
                }

                processSocketMessage(json, roomId, currentUserId)
            }

            newSocket.on(ChatSocketEvent.MESSAGE_UPDATED.key) {
                val json = try {
                    JSONObject(it[0].toString())
                } catch (e: JSONException) {
                    return@on
                }

                processMessageUpdateEvent(json, currentUserId)
            }

            newSocket.on(ChatSocketEvent.START_TYPING.key) {
                val json = try {
                    JSONObject(it[0].toString())
                } catch (e: JSONException) {
                    return@on
                }

                processTypingEvent(json, roomId)
            }

            newSocket.on(ChatSocketEvent.STOP_TYPING.key) {
                emitSocketEventLocally(ChatSocketEvent.STOP_TYPING)
            }

            newSocket.on(ChatSocketEvent.ROOM_UPDATED.key) {
                emitSocketEventLocally(ChatSocketEvent.ROOM_UPDATED)
            }

            newSocket.on(ChatSocketEvent.USER_BLACKLISTED.key) {
                emitSocketEventLocally(ChatSocketEvent.USER_BLACKLISTED)
            }
        }

        socket?.connect()
    }

    private fun emitSocketEventLocally(event: ChatSocketEvent) {
        viewModelScope.launch(job) {
            _socketEvents.emit(event)
        }
    }

    private fun processSocketMessage(json: JSONObject, currentRoomId: String, currentUserId: String?) {
        // The socket can deliver messages for other rooms, so any message whose ROOM_ID_ALT field
        // differs from the joined room is ignored.
        if (json.optString(ChatMessageKeys.ROOM_ID_ALT.key) != currentRoomId) {
            return
        }

        val message = ChatMessage.fromJson(json.toString()) ?: return

        viewModelScope.launch {
            chatMessages[message.id] = message
            // When the server echoes the user's own message, this ends the sending state that
            // sendMessage set to true.
            if (message.userId == currentUserId) {
                _sending.emit(false)
            }

            _chat.emit(factory.createNewMessageMessagesDto(chatMessages.values.toList(), currentUserId))
        }
    }

    private fun processMessageUpdateEvent(json: JSONObject, currentUserId: String?) {
        // A deletion counts only when DELETED is an object holding both DATE and A_ID. Any other
        // update replaces the message with its new content.
        val deleteDate = json.optJSONObject(ChatMessageKeys.DELETED.key)
        val isDeleted = deleteDate?.let {
            it.has(ChatMessageKeys.DATE.key) && it.has(ChatMessageKeys.A_ID.key)
        } ?: false

        val message = ChatMessage.fromJson(json.toString()) ?: return

        viewModelScope.launch {
            // mutableMapOf is a LinkedHashMap, so removing and re-adding moves an edited message
            // to the end of values() order.
            chatMessages.remove(message.id)

            if (!isDeleted) {
                chatMessages[message.id] = message
            }

            _chat.emit(factory.createMessageUpdateMessagesDto(chatMessages.values.toList(), currentUserId))
        }
    }

    private fun processTypingEvent(json: JSONObject, currentRoomId: String) {
        // Typing events carry the room under ROOM, not ROOM_ID_ALT as chat messages do.
        val room = json.optString(ChatMessageKeys.ROOM.key)

        if (room != currentRoomId) {
            return
        }

        // A first name alone yields a trailing space. Both names missing yields a single space,
        // which ifBlank turns into null so the UI shows nobody typing.
        val userName = json.optString(ChatMessageKeys.USER_FIRST_NAME.key) +
                " " +
                json.optString(ChatMessageKeys.USER_LAST_NAME.key)

        viewModelScope.launch {
            _userTyping.emit(userName.ifBlank { null })
        }
    }

    /**
     * sending stays true until processSocketMessage sees a message from currentUserId. STOP_TYPING
     * follows the message so other users' typing notice clears.
     */
    fun sendMessage(roomId: String, text: String) {
        val messageJSON = JSONObject().apply {
            put(ChatMessageKeys.ROOM_ID.key, roomId)
            put(ChatMessageKeys.MESSAGE.key, text)
        }

        viewModelScope.launch {
            _sending.emit(true)

            socket?.let {
                it.emit(ChatSocketEvent.MESSAGE.key, messageJSON)
                it.emit(ChatSocketEvent.STOP_TYPING.key, roomId)
            }
        }
    }

    /**
     * Rejoins the room on the existing connection, because onPaused left it.
     */
    fun onResumed(roomId: String) {
        socket?.emit(ChatSocketEvent.JOIN_ROOM.key, roomId)
    }

    fun onPaused(roomId: String) {
        // Stops typing before leaving, so others don't keep seeing a typing notice after this user
        // has left.
        socket?.emit(ChatSocketEvent.STOP_TYPING.key, roomId)
        socket?.emit(ChatSocketEvent.LEAVE_ROOM.key, roomId)
    }

    fun sendStartTypingEvent(roomId: String) {
        socket?.emit(ChatSocketEvent.START_TYPING.key, roomId)
    }

    fun sendStopTypingEvent(roomId: String) {
        socket?.emit(ChatSocketEvent.STOP_TYPING.key, roomId)
    }

    fun disconnectFromRoom() {
        socket?.disconnect()
        // off() with no arguments removes every listener, but the socket object is kept and can
        // still be used by the emit methods.
        socket?.off()
    }

    fun getInitialChatMessages(roomId: String, currentUserId: String?) {
        viewModelScope.launch(job) {
            _fetching.emit(true)
            // The first page always starts at offset 0 with chatPageSize items.
            val chatResult = repository.getChatsForRoom(roomId, 0, chatPageSize)

            // Clearing after the request replaces everything held, including socket messages
            // received while it ran. A null result leaves the list empty and is passed on as a
            // flag.
            chatMessages.clear()
            chatResult?.also {
                chatMessages.putAll(it.associateBy { it.id })
            }

            _chat.emit(
                factory.createInitialMessagesDto(
                    chatMessages.values.toList(),
                    currentUserId,
                    chatResult == null
                )
            )

            _fetching.emit(false)
        }
    }

    fun getMoreChatMessages(roomId: String, currentUserId: String?) {
        paginationJob?.cancel()
        paginationJob = viewModelScope.launch(job) {
            _fetching.emit(true)

            // The offset is the number of messages held. With 25 loaded it asks for items 25 to
            // 49, and socket messages received meanwhile raise that offset too.
            val size = chatMessages.size
            val chatResult = repository.getChatsForRoom(roomId, size, chatPageSize)

            // Computed before merging, so it names the oldest message by sendDate that was already
            // on screen. It is null when nothing is held.
            val oldestMessageId = chatMessages.minByOrNull { it.value.sendDate }?.value?.id

            chatResult?.also {
                // putAll overwrites entries with the same id, so pages that overlap do not produce
                // duplicates.
                chatMessages.putAll(it.associateBy { it.id })
            }

            _chat.emit(
                factory.createPaginationMessagesDto(
                    chatMessages.values.toList(),
                    currentUserId,
                    oldestMessageId,
                    chatResult == null
                )
            )

            _fetching.emit(false)
        }
    }

    override fun onCleared() {
        // The fetch and local-event coroutines use job as their parent instead of viewModelScope's
        // own Job, so this cancel is what stops them.
        job.cancel()
        super.onCleared()
    }

    companion object {
        private const val chatPageSize = 25
    }
}
