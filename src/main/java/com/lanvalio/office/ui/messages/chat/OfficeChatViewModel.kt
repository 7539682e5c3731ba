/*
 * Runs one room's chat over a websocket and REST paging, and feeds the results to the UI through
 * shared flows. connectToRoom registers the event handlers before connecting. CONNECT sends a
 * token to authenticate, AUTHENTICATED joins the room, and incoming message, update and typing
 * events are checked against the room and merged into chatMessages. The initial and paging fetches
 * write to the same id-keyed map, and each change re-emits every held message through
 * ChatUiFactory on chat. The flows have no replay, so collectors must subscribe before events
 * arrive or those values are lost.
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
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Dedicated ViewModel for office messaging — owns its own WebSocket lifecycle:
 * connect, authenticate, join-room, send/receive messages, and typing indicators.
 */
@HiltViewModel
class OfficeChatViewModel @Inject constructor(
    private val authPreferences: AuthPreferences,
    private val repository: ChatRepository,
    private val organizationHelper: OrganizationHelper,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    /**
     * Launches tied to this job are cancelled together in onCleared. The getter swaps a cancelled
     * job for a fresh one, so any launch after cancellation still runs instead of being rejected.
     */
    private var job = Job()
        get() = if (field.isCancelled) Job().also { field = it } else field
    /**
     * Holds the last paging request so a new one can cancel it. At most one page load is in
     * flight.
     */
    private var paginationJob: Job? = null

    private var socket: Socket? = null
    private val factory = ChatUiFactory()
    /**
     * Keyed by message id, so a message that arrives from both the socket and a fetched page is
     * held once, with the later copy winning.
     */
    private var chatMessages = mutableMapOf<String, ChatMessage>()

    private val _chat = MutableSharedFlow<MessagesDto>()
    val chat = _chat.asSharedFlow()

    private val _fetching = MutableSharedFlow<Boolean>()
    val fetching = _fetching.asSharedFlow()

    private val _userTyping = MutableSharedFlow<String?>()
    val userTyping = _userTyping.asSharedFlow()

    private val _sending = MutableSharedFlow<Boolean>()
    val sending = _sending.asSharedFlow()

    private val _socketEvents = MutableSharedFlow<ChatSocketEvent>()
    val socketEvents = _socketEvents.asSharedFlow()

    // ── Socket connection ─────────────────────────────────────────────────────

    fun connectToRoom(roomId: String, currentUserId: String?) {
        // Closes any earlier connection first, because only the socket held in this field gets
        // later emits and the disconnect call.
        socket?.disconnect()

        val orgUrl = organizationHelper.generateOrganizationBaseUrl()
        // Restricts the client to the websocket transport.
        val options = IO.Options().apply { transports = arrayOf("websocket") }

        socket = IO.socket(orgUrl, options).apply {

            // Authentication order: the stored auth token is used first, and the config JWT only
            // when no auth token exists.
            on(ChatSocketEvent.CONNECT.key) {
                emitSocketEventLocally(ChatSocketEvent.CONNECT)
                val authToken = authPreferences.getAuthToken()
                authToken?.let {
                    // emit returns the socket itself, so this is non-null whenever the field is
                    // set, and the handler stops after sending the first available token.
                    if (socket?.emit(ChatSocketEvent.AUTHENTICATE.key, it) != null)
                        return@on
                }

                appUserConfigRepository.appConfig?.authenticationToken?.jwtToken?.let { jwtToken ->
                    if (socket?.emit(ChatSocketEvent.AUTHENTICATE.key, jwtToken) != null)
                        return@on
                }

                // Reached only when no token could be sent. The UI gets AUTHENTICATE on
                // socketEvents instead of a server reply.
                this@OfficeChatViewModel.emitSocketEventLocally(ChatSocketEvent.AUTHENTICATE)
            }

            on(ChatSocketEvent.AUTHENTICATED.key) {
                // The room is joined only after the server confirms authentication. roomId is the
                // value captured when connectToRoom was called.
                socket?.emit(ChatSocketEvent.JOIN_ROOM.key, roomId)
                emitSocketEventLocally(ChatSocketEvent.AUTHENTICATED)
            }

            on(ChatSocketEvent.DISCONNECT.key) {
                socket?.emit(ChatSocketEvent.LEAVE_ROOM.key, roomId)
                emitSocketEventLocally(ChatSocketEvent.DISCONNECT)
            }

            on(ChatSocketEvent.MESSAGE.key) { args ->
                val json = try {
                    // The first event argument is read as JSON, and payloads that fail to parse
                    // are dropped without notice.
                    JSONObject(args[0].toString())
                } catch (_: JSONException) {
                    return@on
                }
                processSocketMessage(json, roomId, currentUserId)
            }

            on(ChatSocketEvent.MESSAGE_UPDATED.key) { args ->
                val json = try {
                    JSONObject(args[0].toString())
                } catch (_: JSONException) {
                    return@on
                }
                processMessageUpdateEvent(json, currentUserId)
            }

            on(ChatSocketEvent.START_TYPING.key) { args ->
                val json = try {
                    JSONObject(args[0].toString())
                } catch (_: JSONException) {
                    return@on
                }
                processTypingEvent(json, roomId)
            }

            on(ChatSocketEvent.STOP_TYPING.key) {
                emitSocketEventLocally(ChatSocketEvent.STOP_TYPING)
            }

            on(ChatSocketEvent.ROOM_UPDATED.key) {
                emitSocketEventLocally(ChatSocketEvent.ROOM_UPDATED)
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
        val roomId = json.optString(ChatMessageKeys.ROOM_ID_ALT.key)
        // Events for other rooms are ignored. The room id is read under ROOM_ID_ALT here but under
        // ROOM in typing events.
        if (roomId != currentRoomId) return

        val message = ChatMessage.fromJson(json.toString()) ?: return
        viewModelScope.launch {
            chatMessages[message.id] = message
            // Receiving our own message back is what clears the sending flag that sendMessage
            // raised.
            if (message.userId == currentUserId) {
                _sending.emit(false)
            }
            _chat.emit(
                factory.createNewMessageMessagesDto(
                    messages = chatMessages.values.toList(),
                    currentUserId = currentUserId
                )
            )
        }
    }

    private fun processMessageUpdateEvent(json: JSONObject, currentUserId: String?) {
        // A message counts as deleted only when its DELETED object has both DATE and A_ID. An
        // object holding only DATE is treated as an edit and replaces the stored copy.
        val deleted = json.optJSONObject(ChatMessageKeys.DELETED.key)?.let {
            it.has(ChatMessageKeys.DATE.key) && it.has(ChatMessageKeys.A_ID.key)
        } ?: false

        val message = ChatMessage.fromJson(json.toString()) ?: return
        viewModelScope.launch {
            // Removing first means a deleted message stays gone, while an edited one is put back
            // under the same id.
            chatMessages.remove(message.id)
            if (!deleted) {
                chatMessages[message.id] = message
            }
            _chat.emit(
                factory.createMessageUpdateMessagesDto(
                    messages = chatMessages.values.toList(),
                    currentUserId = currentUserId
                )
            )
        }
    }

    private fun processTypingEvent(json: JSONObject, currentRoomId: String) {
        val roomId = json.optString(ChatMessageKeys.ROOM.key)
        if (roomId != currentRoomId) return

        val firstName = json.optString(ChatMessageKeys.USER_FIRST_NAME.key)
        val lastName = json.optString(ChatMessageKeys.USER_LAST_NAME.key)
        // With both names missing the result is " ", which is blank and becomes null, so
        // collectors receive "nobody typing". "Ana" with no last name gives "Ana ", which is kept.
        val typing = "$firstName $lastName".takeIf { it.isNotBlank() }

        viewModelScope.launch {
            _userTyping.emit(typing)
        }
    }

    // ── Public socket actions ─────────────────────────────────────────────────

    fun sendMessage(roomId: String, text: String) {
        // The payload carries the room id and text. Nothing is added to chatMessages here; the
        // message appears only when the server echoes it back.
        val json = JSONObject().apply {
            put(ChatMessageKeys.ROOM_ID.key, roomId)
            put(ChatMessageKeys.MESSAGE.key, text)
        }
        viewModelScope.launch {
            _sending.emit(true)
            // emit returns the emitter, so the chained call also sends STOP_TYPING. If socket is
            // null, neither event goes out and sending stays true.
            socket?.emit(ChatSocketEvent.MESSAGE.key, json)?.emit(ChatSocketEvent.STOP_TYPING.key, roomId)
        }
    }

    fun onResumed(roomId: String) {
        // Rejoins the room after the screen resumes, mirroring the leave in onPaused.
        socket?.emit(ChatSocketEvent.JOIN_ROOM.key, roomId)
    }

    fun onPaused(roomId: String) {
        // Typing is stopped before leaving, so others in the room do not keep seeing an indicator.
        socket?.emit(ChatSocketEvent.STOP_TYPING.key, roomId)
            ?.emit(ChatSocketEvent.LEAVE_ROOM.key, roomId)
    }

    fun sendStartTypingEvent(roomId: String) {
        socket?.emit(ChatSocketEvent.START_TYPING.key, roomId)
    }

    fun sendStopTypingEvent(roomId: String) {
        socket?.emit(ChatSocketEvent.STOP_TYPING.key, roomId)
    }

    fun disconnectFromRoom() {
        // off removes every handler after disconnecting, so a later connectToRoom starts with no
        // stale listeners.
        socket?.disconnect()?.off()
    }

    // ── Message fetching ──────────────────────────────────────────────────────

    fun getInitialChatMessages(roomId: String, currentUserId: String?) {
        viewModelScope.launch(job) {
            _fetching.emit(true)
            val messages = repository.getChatsForRoom(
                roomId = roomId,
                skip = 0,
                limit = chatPageSize
            )
            // The first page replaces everything held. If the repository returns null, the map
            // stays empty and the DTO is flagged with fetchError.
            chatMessages.clear()
            messages?.let { chatMessages.putAll(it.associateBy { msg -> msg.id }) }
            _chat.emit(
                factory.createInitialMessagesDto(
                    messages = chatMessages.values.toList(),
                    currentUserId = currentUserId,
                    fetchError = messages == null
                )
            )
            _fetching.emit(false)
        }
    }

    fun getMoreChatMessages(roomId: String, currentUserId: String?) {
        paginationJob?.cancel()
        paginationJob = viewModelScope.launch(job) {
            _fetching.emit(true)
            // The offset is the number of messages held, including ones received live. For
            // example, 25 fetched plus 2 from the socket asks the server to skip 27.
            val skip = chatMessages.size
            val newMessages = repository.getChatsForRoom(
                roomId = roomId,
                skip = skip,
                limit = chatPageSize
            )
            // Oldest message currently shown, used as the scroll anchor after loading more
            val oldestMessageId = chatMessages.values.minByOrNull { it.sendDate }?.id
            // Fetched messages overwrite held ones with the same id. A null result leaves the map
            // unchanged and sets pageError.
            newMessages?.let { chatMessages.putAll(it.associateBy { msg -> msg.id }) }
            _chat.emit(
                factory.createPaginationMessagesDto(
                    messages = chatMessages.values.toList(),
                    currentUserId = currentUserId,
                    oldestMessageId = oldestMessageId,
                    pageError = newMessages == null
                )
            )
            _fetching.emit(false)
        }
    }

    override fun onCleared() {
        // Cancels the socket-event and fetch launches that run under job. Other viewModelScope
        // launches end with the scope itself.
        job.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Number of messages requested per fetch, used for both the initial load and paging.
         */
        private const val chatPageSize = 25
    }
}
