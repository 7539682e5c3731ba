/*
 * Runs one chat room screen by combining a Socket.IO connection with repository calls.
 * connectToRoom opens the socket, authenticates when it connects, joins the room once the server
 * confirms authentication, and sends incoming message, update, typing and removal events to
 * private handlers. Those handlers and the two fetch methods all change the shared chatMessages
 * map. After each change a complete MessagesDto is rebuilt from the map by the factory and emitted
 * on chat. The fetching, sending, userTyping and socketEvents flows report status alongside it,
 * and getRoomDetails loads the title and participants apart from the socket.
 */
package com.lanvalio.features.messages.ui.chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.consts.chat.ChatMessageKeys
import com.selsano.core.model.shared.consts.MessagesPaginationDirection
import com.selsano.core.model.shared.network.messages.response.message.Message
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.messages.model.consts.MessagesSocketEvent
import com.lanvalio.features.messages.model.dto.MessagesDto
import com.lanvalio.features.messages.model.dto.ParticipantUiDto
import com.lanvalio.features.messages.repository.MessagesRepository
import io.socket.client.IO
import io.socket.client.Socket
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class RoomDetailsViewModel @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val appUserConfigRepository: AppUserConfigRepository,
    private val authPreferences: AuthPreferences,
    private val organizationHelper: OrganizationHelper,
) : ViewModel() {

    /**
     * Resolved on first access and then cached, including a null result, so later changes to
     * userConfig are never seen by the handlers that compare sender ids.
     */
    private val currentUserId: String? by lazy { appUserConfigRepository.userConfig?.userId }

    // Recreated whenever the previous job has been cancelled
    private var job: CompletableJob = Job()
        get() {
            // Launching with a cancelled parent would cancel the new coroutine at once, so a fresh
            // Job is swapped in before it is handed out. Passing it to launch makes it the parent
            // in place of viewModelScope's own Job.
            if (field.isCancelled) {
                field = Job()
            }
            return field
        }

    internal val factory = MessageRoomUiFactory()

    /**
     * Updated only by the two fetch methods and passed to the factory for socket-driven rebuilds,
     * so it stays null until a fetch returns a date.
     */
    private var roomLastInteractionDate: OffsetDateTime? = null

    /**
     * Replaced on each connectToRoom call; until the first call every socket?.emit here does
     * nothing.
     */
    private var socket: Socket? = null
    /**
     * Lets getMoreChatMessages cancel an earlier page request before starting the next one.
     */
    private var paginationJob: Job? = null

    /**
     * Holds every loaded message keyed by id in insertion order, so re-putting an existing id
     * keeps its position. All reads and writes happen inside viewModelScope coroutines on the main
     * dispatcher, never directly on the socket's callback threads.
     */
    private val chatMessages = mutableMapOf<String, Message>()

    /**
     * Starts as an empty string; getRoomDetails sets it to null when the repository returns no
     * room.
     */
    private val _roomTitle = MutableStateFlow<String?>("")
    val roomTitle = _roomTitle.asStateFlow()

    private val _roomParticipants = MutableStateFlow<List<ParticipantUiDto>>(emptyList())
    val roomParticipants = _roomParticipants.asStateFlow()

    /**
     * Compose state that only showParticipantsBottomSheet changes.
     */
    var showParticipants by mutableStateOf(false)
        private set

    /**
     * These shared flows have no replay or buffer, so emit waits for current collectors, and a
     * value emitted while nobody collects is lost.
     */
    private val _chat = MutableSharedFlow<MessagesDto>()
    val chat = _chat.asSharedFlow()

    private val _fetching = MutableSharedFlow<Boolean>()
    val fetching = _fetching.asSharedFlow()

    private val _userTyping = MutableSharedFlow<String?>()
    val userTyping = _userTyping.asSharedFlow()

    private val _sending = MutableSharedFlow<Boolean>()
    val sending = _sending.asSharedFlow()

    private val _socketEvents = MutableSharedFlow<MessagesSocketEvent>()
    val socketEvents = _socketEvents.asSharedFlow()

    //region socket
    fun connectToRoom(roomId: String) {
        // Disconnect any previous connection before opening a new one.
        socket?.disconnect()
        val serverUrl = organizationHelper.generateOrganizationBaseUrl()

        val ioOptions =
            IO.Options().apply {
                // Restricts the client to the websocket transport only.
                transports = arrayOf("websocket")
            }

        socket = IO.socket(serverUrl, ioOptions)

        // Listeners are attached before connect at the end of this method, so the CONNECT event
        // cannot fire before its handler exists.
        socket?.apply {
            on(MessagesSocketEvent.CONNECT.key) {
                emitSocketEventLocally(MessagesSocketEvent.CONNECT)
                /* Authenticate with the login token if present,
                 * otherwise fall back to the jwt token from the app config.
                 */
                val loginTokenResult = authPreferences.getAuthToken()?.run {
                    // emit returns the socket, so loginTokenResult is null only when there is no
                    // login token or no socket.
                    socket?.emit(MessagesSocketEvent.AUTHENTICATE.key, this)
                }

                // No login token was sent, so try the jwt token instead.
                if (loginTokenResult == null) {
                    // The fallback token comes from the app config and may also be missing.
                    val token = appUserConfigRepository.appConfig?.authenticationToken?.jwtToken

                    val result = token?.let { socket?.emit(MessagesSocketEvent.AUTHENTICATE.key, it) }

                    if (result == null)
                        // Neither token could be sent, so only the local AUTHENTICATE event goes
                        // out.
                        emitSocketEventLocally(MessagesSocketEvent.AUTHENTICATE)
                }
            }
            on(MessagesSocketEvent.AUTHENTICATED.key) {
                // Join Room, once user is authenticated
                socket?.emit(MessagesSocketEvent.JOIN_ROOM.key, roomId)
                emitSocketEventLocally(MessagesSocketEvent.AUTHENTICATED)
            }
            on(MessagesSocketEvent.DISCONNECT.key) {
                socket?.emit(MessagesSocketEvent.LEAVE_ROOM.key, roomId)
                emitSocketEventLocally(MessagesSocketEvent.DISCONNECT)
            }
            // Each payload arrives as args[0], is parsed from its string form, and is skipped if
            // it is not valid JSON.
            on(MessagesSocketEvent.MESSAGE.key) { args ->
                try {
                    val data = args[0].toString()
                    // Common event data received from socket
                    val json = JSONObject(data)
                    processSocketMessage(json, roomId, currentUserId)
                } catch (_: JSONException) {
                }
            }
            on(MessagesSocketEvent.MESSAGE_UPDATED.key) { args ->
                try {
                    val data = args[0].toString()
                    val json = JSONObject(data)
                    processMessageUpdateEvent(json, currentUserId)
                } catch (_: JSONException) {
                }
            }
            on(MessagesSocketEvent.START_TYPING.key) { args ->
                try {
                    val data = args[0].toString()
                    val json = JSONObject(data)

                    processTypingEvent(json, roomId)
                } catch (_: JSONException) {
                }
            }
            // This only reaches socketEvents; userTyping keeps the last name it emitted.
            on(MessagesSocketEvent.STOP_TYPING.key) {
                emitSocketEventLocally(MessagesSocketEvent.STOP_TYPING)
            }
            on(MessagesSocketEvent.ROOM_UPDATED.key) {
                emitSocketEventLocally(MessagesSocketEvent.ROOM_UPDATED)
            }
            on(MessagesSocketEvent.USER_REMOVED.key) { args ->
                try {
                    val data = args[0].toString()
                    val json = JSONObject(data)
                    processUserRemovedEvent(json)
                } catch (_: JSONException) {
                }
            }
        }
        socket?.connect()
    }

    /**
     * Runs under job, so once job is cancelled, events still waiting to be emitted are dropped.
     */
    private fun emitSocketEventLocally(event: MessagesSocketEvent) {
        viewModelScope.launch(this@RoomDetailsViewModel.job) {
            _socketEvents.emit(event)
        }
    }

    /**
     * Runs on viewModelScope directly rather than under job. A null room still produces a
     * participant list, because the null participants are passed to the factory unchanged.
     */
    fun getRoomDetails(roomId: String) {
        viewModelScope.launch {
            val roomDetails = messagesRepository.getRoom(roomId)

            _roomTitle.emit(roomDetails?.title)

            roomDetails?.participants
                .let { factory.createParticipantUiDtos(it) }
                .also { _roomParticipants.emit(it) }
        }
    }

    fun showParticipantsBottomSheet(show: Boolean) {
        showParticipants = show
    }

    /**
     * optString returns an empty string when the room key is missing, so a message without a room
     * id never matches a real current room.
     */
    private fun processSocketMessage(json: JSONObject, currentRoomId: String, currentUserId: String?) {

        // Only handle messages that belong to the current room
        val roomId = json.optString(ChatMessageKeys.ROOM_ID_ALT.key)
        val shouldShowMessage = (roomId == currentRoomId)
        if (shouldShowMessage) {
            Message.fromMessageEventJson(json)?.run {
                // The current user's own message confirms that sending has finished.
                val isOwnMessage = this.from.id == currentUserId
                if (isOwnMessage) {
                    // Keyed by id, so a repeated message replaces its earlier copy instead of
                    // adding a second one.
                    // Launched without job, so cancelling job does not stop this update.
                    viewModelScope.launch {
                        chatMessages[id] = this@run
                        // Sending finished
                        _sending.emit(false)

                        // The whole map is turned into a new DTO on every message rather than just
                        // the new entry.
                        factory.createNewMessageMessagesDto(
                            chatMessages.values.toList(),
                            currentUserId,
                            roomLastInteractionDate
                        ).run { _chat.emit(this) }
                    }
                } else {
                    viewModelScope.launch {
                        chatMessages[id] = this@run
                        factory.createNewMessageMessagesDto(
                            chatMessages.values.toList(),
                            currentUserId,
                            roomLastInteractionDate
                        ).run { _chat.emit(this) }
                    }
                }
            }
        }
    }

    /**
     * Unlike new messages, updates are not filtered by room, and an update for an id not yet
     * loaded is still added to the map.
     */
    private fun processMessageUpdateEvent(event: JSONObject, currentUserId: String?) {
        // The message counts as deleted when `deleted` holds both the date and the id keys.
        val isDeleted = event.optJSONObject(ChatMessageKeys.DELETED.key)?.run {
            // For example, a deleted object holding both keys gives true; a missing deleted object
            // yields null, and the == true check turns that into false.
            has(ChatMessageKeys.DATE.key) && has(ChatMessageKeys.A_ID.key)
        } == true

        Message.fromMessageEventJson(event)?.run {
            // Drop the old entry and re-add it at the end unless it was deleted.
            viewModelScope.launch {
                chatMessages.remove(id)

                if (!isDeleted) {
                    chatMessages[id] = this@run
                }

                factory.createMessageUpdateMessagesDto(
                    chatMessages.values.toList(),
                    currentUserId,
                    roomLastInteractionDate
                ).run { _chat.emit(this) }
            }
        }
    }

    /**
     * Names are joined with a space only when at least one part is non-blank. For example, "Ana"
     * and "" give "Ana " with a trailing space, while two empty parts emit null.
     */
    private fun processTypingEvent(json: JSONObject, currentRoomId: String) {
        // Only handle typing events that belong to the current room
        val roomId = json.optString(ChatMessageKeys.ROOM.key)
        val shouldShowMessage = (roomId == currentRoomId)
        if (shouldShowMessage) {
            val firstName = json.optString(ChatMessageKeys.USER_FIRST_NAME.key)
            val lastName = json.optString(ChatMessageKeys.USER_LAST_NAME.key)
            (firstName + lastName).let { if (it.isBlank()) null else "$firstName $lastName" }.run {
                viewModelScope.launch { _userTyping.emit(this@run) }
            }
        }
    }

    /**
     * A missing key gives an empty string, which cannot equal a null currentUserId, so nothing is
     * emitted in that case.
     */
    private fun processUserRemovedEvent(json: JSONObject) {
        val removedUserId = json.optString(REMOVED_USER_ID_KEY)

        if (removedUserId == currentUserId)
            emitSocketEventLocally(MessagesSocketEvent.USER_REMOVED)
    }

    /**
     * sending becomes true here and is reset to false only when this user's own message comes back
     * through the MESSAGE handler.
     */
    fun sendMessage(roomId: String, text: String) {
        val data = JSONObject()
        data.put(ChatMessageKeys.ROOM_ID.key, roomId)
        data.put(ChatMessageKeys.MESSAGE.key, text)

        viewModelScope.launch {
            _sending.emit(true)
            socket?.emit(MessagesSocketEvent.MESSAGE.key, data)
            socket?.emit(MessagesSocketEvent.STOP_TYPING.key, roomId)
        }
    }

    /**
     * Rejoins the room that onPaused left, using the existing socket without reconnecting.
     */
    fun onResumed(roomId: String) {
        socket?.emit(MessagesSocketEvent.JOIN_ROOM.key, roomId)
    }

    /**
     * Stops typing before leaving, so other members are not left with a stale typing indicator.
     */
    fun onPaused(roomId: String) {
        socket?.emit(MessagesSocketEvent.STOP_TYPING.key, roomId)
        socket?.emit(MessagesSocketEvent.LEAVE_ROOM.key, roomId)
    }

    fun sendStartTypingEvent(roomId: String) {
        socket?.emit(MessagesSocketEvent.START_TYPING.key, roomId)
    }

    fun sendStopTypingEvent(roomId: String) {
        socket?.emit(MessagesSocketEvent.STOP_TYPING.key, roomId)
    }

    //endregion

    fun disconnectFromRoom() {
        // off removes every listener attached in connectToRoom, and socket keeps its old
        // reference, so connectToRoom must run again to receive events.
        socket?.disconnect()
        socket?.off()
    }

    /**
     * The map is cleared only after the response arrives, so it then holds just this page.
     * hasError is true when the response or its message list is null, and time is the response's
     * own date, which may be null even when the stored date is kept.
     */
    fun getInitialChatMessages(roomId: String) {
        viewModelScope
            .launch(this@RoomDetailsViewModel.job) {
                _fetching.emit(true)

                messagesRepository
                    .getMessagesForRoom(
                        roomId = roomId,
                        limitCount = CHAT_PAGE_SIZE,
                        msgId = null,
                        msgDate = null,
                        direction = MessagesPaginationDirection.DESC
                    )
                    .run {
                        chatMessages.clear()

                        // Keep the previous date when the response has none.
                        roomLastInteractionDate = this?.lastInteractionDate ?: roomLastInteractionDate

                        this?.messages?.associateBy { it.id }
                            ?.let { chatMessages.putAll(it) }

                        factory.createInitialMessagesDto(
                            messages = chatMessages.values.toList(),
                            currentUserId = currentUserId,
                            hasError = this?.messages == null,
                            time = this?.lastInteractionDate
                        )
                    }
                    .also {
                        _chat.emit(it)
                        _fetching.emit(false)
                    }
            }
    }

    /**
     * Pages backwards from the oldest local message by sentDate. For example, with messages at
     * 10:00 and 10:05 the request is anchored on the 10:00 message's id and date. An empty map
     * sends null anchors, which matches the initial request.
     */
    fun getMoreChatMessages(roomId: String) {
        // Cancelling the previous request means only the latest call emits its result.
        paginationJob?.cancel()
        paginationJob = viewModelScope
            .launch(this@RoomDetailsViewModel.job) {
                _fetching.emit(true)

                val oldestLocalMessage = chatMessages.values.minByOrNull { it.sentDate }

                messagesRepository
                    .getMessagesForRoom(
                        roomId = roomId,
                        limitCount = CHAT_PAGE_SIZE,
                        msgId = oldestLocalMessage?.id,
                        msgDate = oldestLocalMessage?.sentDate,
                        direction = MessagesPaginationDirection.DESC
                    )
                    .run {
                        // Look up the oldest local message again now that the remote call has returned.
                        val currentOldestLocalMessage = chatMessages.values.minByOrNull { it.sentDate }

                        // Keep the previous date when the response has none.
                        roomLastInteractionDate = this?.lastInteractionDate ?: roomLastInteractionDate

                        // Returned messages whose ids already exist replace the local copies, and
                        // new ids are appended.
                        this?.messages?.associateBy { it.id }
                            ?.let { chatMessages.putAll(it) }

                        // previousUserId receives the id of the oldest message held before this
                        // page was merged, or null when the map was empty.
                        factory.createPaginationMessagesDto(
                            messages = chatMessages.values.toList(),
                            currentUserId = currentUserId,
                            previousUserId = currentOldestLocalMessage?.id,
                            hasError = this?.messages == null,
                            time = this?.lastInteractionDate
                        )
                    }
                    .also {
                        _chat.emit(it)
                        _fetching.emit(false)
                    }
            }
    }


    /**
     * CHAT_PAGE_SIZE caps each history request, and REMOVED_USER_ID_KEY names the field read from
     * the user-removed payload.
     */
    companion object {
        // Chat pagination
        private const val CHAT_PAGE_SIZE = 25

        // User removed socket event data key
        private const val REMOVED_USER_ID_KEY = "removedUserId"
    }
}
