/*
 * Drives one chat thread screen. It loads pages of messages through the repository, listens on a
 * socket.io connection to the organization server for new ones, and publishes the results through
 * shared flows. connectToThread must run first to create the socket, and sendMessage, onResumed,
 * onPaused and disconnectFromThread do nothing while it is null. Fetched and socket-delivered
 * messages are merged into one map keyed by id, and each emission to texts is rebuilt by the
 * factory from the whole map.
 */
package com.lanvalio.office.ui.messages.unicom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.consts.chat.UnicomMessageKeys
import com.selsano.core.model.office.network.messages.UnicomMessage
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.office.model.consts.messages.UnicomSocketEvent
import com.lanvalio.office.model.dto.messages.MessagesDto
import com.lanvalio.office.repository.messages.UnicomRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import io.socket.client.IO
import io.socket.client.Socket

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
class UnicomViewModel @Inject constructor(
    private val authPreferences: AuthPreferences,
    private val repository: UnicomRepository,
    private val organizationHelper: OrganizationHelper,
    private val appUserConfigRepository: AppUserConfigRepository,
) : ViewModel() {

    /**
     * Holds the latest load-more coroutine, so a new request cancels the previous one before it
     * can change the map.
     */
    private var paginationJob: Job? = null

    /**
     * Null until connectToThread runs, and replaced on each later call.
     */
    private var socket: Socket? = null

    internal val factory = UnicomUiFactory()

    /**
     * Keyed by message id, so a message that arrives both from a page fetch and over the socket is
     * stored once.
     */
    internal var unicomMessages = mutableMapOf<String, UnicomMessage>()

    internal val _texts = MutableSharedFlow<MessagesDto>()
    val texts: SharedFlow<MessagesDto> = _texts.asSharedFlow()

    private val _fetching = MutableSharedFlow<Boolean>()
    val fetching: SharedFlow<Boolean> = _fetching.asSharedFlow()

    internal val _sending = MutableSharedFlow<Boolean>()
    val sending: SharedFlow<Boolean> = _sending.asSharedFlow()

    private val _socketEvents = MutableSharedFlow<UnicomSocketEvent>()
    val socketEvents: SharedFlow<UnicomSocketEvent> = _socketEvents.asSharedFlow()

    /**
     * Passed to launch, this job becomes the parent of those coroutines in place of the scope's
     * own job; getJob swaps in a fresh one after cancellation so later launches do not start
     * already cancelled.
     */
    private var job = Job()

    // not viewmodelScoped
    private fun getJob(): CompletableJob {
        if (job.isCancelled) job = Job()
        return job
    }

    fun connectToThread(threadId: String, currentUserId: String?, contactName: String) {
        // Any earlier connection is closed before the field is overwritten.
        socket?.disconnect()
        socket = IO.socket(organizationHelper.generateOrganizationBaseUrl(), IO.Options().apply {
            // Only the websocket transport is allowed, so socket.io will not fall back to HTTP
            // long-polling.
            transports = arrayOf("websocket")
        })

        socket?.on(UnicomSocketEvent.CONNECT.key) {
            emitSocketEventLocally(socketEvent = UnicomSocketEvent.CONNECT)
            // The token from authPreferences wins, and the app config JWT is used only when it is
            // null; socketEmit stays null when neither token exists or the socket field has become
            // null.
            val socketEmit = authPreferences.getAuthToken()?.let { authToken ->
                socket?.emit(UnicomSocketEvent.AUTHENTICATE.key, authToken)
            } ?: appUserConfigRepository.appConfig?.authenticationToken?.jwtToken?.let { jwtToken ->
                socket?.emit(UnicomSocketEvent.AUTHENTICATE.key, jwtToken)
            }

            // Publishing AUTHENTICATE locally marks the case where no token could be sent.
            if (socketEmit == null) emitSocketEventLocally(socketEvent = UnicomSocketEvent.AUTHENTICATE)
        }

        socket?.on(UnicomSocketEvent.AUTHENTICATED.key) {
            // Joining happens only after the server confirms authentication; for example, thread
            // "42" joins room "unicomThread-42".
            socket?.emit(
                UnicomSocketEvent.JOIN_ROOM.key,
                getPrefixedThreadId(threadId = threadId)
            )
            emitSocketEventLocally(socketEvent = UnicomSocketEvent.AUTHENTICATED)
        }

        socket?.on(UnicomSocketEvent.DISCONNECT.key) {
            socket?.emit(
                UnicomSocketEvent.LEAVE_ROOM.key,
                getPrefixedThreadId(threadId = threadId)
            )
            emitSocketEventLocally(socketEvent = UnicomSocketEvent.DISCONNECT)
        }

        socket?.on(UnicomSocketEvent.MESSAGE_RECEIVED.key) {
            val json = try {
                // Only the first argument is read, as a string, and a payload that is not valid
                // JSON is silently dropped.
                JSONObject(it[0].toString())
            } catch (e: JSONException) {
                return@on
            }
            processSocketMessage(
                json = json,
                currentThreadId = threadId,
                currentUserId = currentUserId,
                contactName = contactName,
            )
        }

        socket?.connect()
    }

    private fun emitSocketEventLocally(socketEvent: UnicomSocketEvent) {
        viewModelScope.launch(getJob()) {
            _socketEvents.emit(socketEvent)
        }
    }

    private fun processSocketMessage(
        json: JSONObject,
        currentThreadId: String,
        currentUserId: String?,
        contactName: String,
    ) {
        UnicomMessage.fromJson(json.toString())?.let { message ->
            if (message.threadId == currentThreadId) {
                viewModelScope.launch {
                    unicomMessages[message.id] = message
                    // An echo of the user's own message clears the sending flag that sendMessage
                    // raised.
                    if (message.actor?.id == currentUserId) _sending.emit(false)
                    _texts.emit(
                        factory.createNewMessageMessagesDto(
                            messages = unicomMessages.values.toList(),
                            currentUserId = currentUserId,
                            contactName = contactName
                        )
                    )
                }
            }
        }
    }

    fun sendMessage(threadId: String, text: String) {
        val messageJSON = JSONObject().apply {
            put(UnicomMessageKeys.THREAD_ID.key, threadId)
            put(UnicomMessageKeys.MESSAGE.key, text)
        }

        viewModelScope.launch {
            // Sending stays true until the server sends this user's message back through
            // MESSAGE_RECEIVED; no other shown path resets it.
            _sending.emit(true)
            socket?.emit(UnicomSocketEvent.SEND_MESSAGE.key, messageJSON)
        }
    }

    fun onResumed(threadId: String) {
        // Rejoins the room on an existing socket without reconnecting.
        socket?.emit(
            UnicomSocketEvent.JOIN_ROOM.key,
            getPrefixedThreadId(threadId)
        )
    }

    fun onPaused(threadId: String) {
        socket?.emit(
            UnicomSocketEvent.LEAVE_ROOM.key,
            getPrefixedThreadId(threadId)
        )
    }

    /**
     * off() removes every listener, but the socket field is not cleared.
     */
    fun disconnectFromThread() {
        socket?.also { socket ->
            socket.disconnect()
            socket.off()
        }
    }

    fun getInitialUnicomMessages(threadId: String, currentUserId: String?, contactName: String) {
        viewModelScope.launch(getJob()) {
            _fetching.emit(true)
            val messages = repository.getTextsForThread(
                threadId = threadId,
                cursor = 0,
                limit = unicomPageSize
            )

            // The map is cleared first so this load replaces earlier state; a null result leaves
            // it empty and sets fetchError.
            unicomMessages.clear()
            messages?.also { unicomMessages.putAll(messages.associateBy { it.id }) }

            _texts.emit(
                factory.createInitialMessagesDto(
                    messages = unicomMessages.values.toList(),
                    currentUserId = currentUserId,
                    contactName = contactName,
                    fetchError = (messages == null)
                )
            )

            _fetching.emit(false)
        }
    }

    fun getMoreUnicomMessages(threadId: String, currentUserId: String?, contactName: String) {
        paginationJob?.cancel()

        paginationJob = viewModelScope.launch(getJob()) {
            _fetching.emit(true)

            // The cursor is the count of messages already held, including socket-delivered ones;
            // with 50 held and a page size of 25, the request starts at item 50.
            val receivedMessages = unicomMessages.count()

            val messages = repository.getTextsForThread(
                threadId = threadId,
                cursor = receivedMessages,
                limit = unicomPageSize
            )

            // Computed before the new page is merged, so it names the message that was oldest
            // before this load.
            val oldestMessage = unicomMessages.values.minByOrNull { it.date }
            val oldestId = oldestMessage?.id

            // A null result leaves the map unchanged and is reported as pageError.
            messages?.also { unicomMessages.putAll(messages.associateBy { it.id }) }

            _texts.emit(
                factory.createPaginationMessagesDto(
                    messages = unicomMessages.values.toList(),
                    currentUserId = currentUserId,
                    oldestMessageId = oldestId,
                    contactName = contactName,
                    pageError = (messages == null)
                )
            )

            _fetching.emit(false)
        }
    }

    //region HELPERS
    private fun getPrefixedThreadId(threadId: String) = "$unicomJoinLeaveRoomPrefix$threadId"
    //endregion

    companion object {
        /**
         * Prepended to thread ids for JOIN_ROOM and LEAVE_ROOM.
         */
        private const val unicomJoinLeaveRoomPrefix = "unicomThread-"
        private const val unicomPageSize = 25
    }
}
