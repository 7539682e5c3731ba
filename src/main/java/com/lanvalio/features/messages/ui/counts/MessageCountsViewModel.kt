package com.lanvalio.features.messages.ui.counts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.messages.model.consts.MessageRoomsSocketEvent
import com.lanvalio.features.messages.model.consts.UnreadCountSocketEvent
import com.lanvalio.features.messages.repository.MessagesRepository
import io.socket.client.IO
import io.socket.client.Socket
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Keeps the number of unread messages: fetched on request, and pushed by the server over the
 * global messages room while registered.
 */
class MessageCountsViewModel @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val organizationHelper: OrganizationHelper,
    private val authPreferences: AuthPreferences,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    private var socket: Socket? = null

    /**
     * Starts at 0 and keeps the last known count, so a failed request does not clear the badge.
     */
    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    fun getCurrentUnreadCount() {
        viewModelScope.launch {
            messagesRepository.getUnreadCount()?.let { _unreadCount.emit(it) }
        }
    }

    fun registerForMessageCountUpdates() {
        // The previous socket is disconnected first so repeated registration does not leave an old
        // connection open.
        socket?.disconnect()
        val url = organizationHelper.generateOrganizationBaseUrl()
        socket = IO.socket(url, IO.Options().apply {
            transports = arrayOf("websocket")
        })
        socket?.on(MessageRoomsSocketEvent.CONNECT.key) {
            // Authenticate with the stored auth token, falling back to the app config JWT.
            val shortLivingToken = authPreferences.getAuthToken()
            if (shortLivingToken != null) {
                socket?.emit(MessageRoomsSocketEvent.AUTHENTICATE.key, shortLivingToken)
            } else
                appUserConfigRepository.appConfig?.authenticationToken?.jwtToken?.let {
                    socket?.emit(MessageRoomsSocketEvent.AUTHENTICATE.key, it)
                }
        }
        // Counts are pushed to the global room, joined once the server confirms authentication;
        // the current count is asked for straight away.
        socket?.on(MessageRoomsSocketEvent.AUTHENTICATED.key) {
            socket?.emit(MessageRoomsSocketEvent.JOIN_GLOBAL_ROOM.key)
            socket?.emit(UnreadCountSocketEvent.GET_UNREAD_COUNT.key)
        }
        // The count comes either as a number or as an object holding unreadCount.
        socket?.on(UnreadCountSocketEvent.UNREAD_COUNT.key) { args ->
            val count = when (val data = args.firstOrNull()) {
                is Number -> data.toInt()
                is JSONObject -> data.optInt(UNREAD_COUNT_KEY)
                else -> null
            }
            count?.let { _unreadCount.value = it }
        }
        socket?.connect()
    }

    fun unregisterFromMessageCountUpdates() {
        // Leave is emitted before disconnecting, while the connection can still send it.
        socket?.emit(MessageRoomsSocketEvent.LEAVE_GLOBAL_ROOM.key)
        socket?.disconnect()
        socket?.off()
    }

    override fun onCleared() {
        super.onCleared()
        socket?.disconnect()
    }

    companion object {
        private const val UNREAD_COUNT_KEY = "unreadCount"
    }
}
