package com.lanvalio.features.messages.ui.rooms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.shared.network.messages.response.room.Room
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.messages.model.consts.MessageRoomsSocketEvent
import com.lanvalio.features.messages.model.dto.rooms.RoomListUiDto
import com.lanvalio.features.messages.repository.MessagesRepository
import io.socket.client.IO
import io.socket.client.Socket
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RoomListViewModel @Inject constructor(
    private val repository: MessagesRepository,
    private val organizationHelper: OrganizationHelper,
    private val authPreferences: AuthPreferences,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    companion object {
        private const val ROOM_PAGE_SIZE = 20
    }

     //region Downward pagination
        private var downwardPagination: Job? = null
    //endregion

    private var refreshJob: Job? = null
    private var socket: Socket? = null
    // The search of the rooms on screen, which a pushed room update reloads with.
    private var lastSearchText: String? = null
    private val factory = RoomListUiFactory()

    private val roomsCache = mutableMapOf<String, Room>()

    /**
     * No replay, so a collector only receives lists emitted after it subscribes.
     */
    private val _roomList = MutableSharedFlow<List<RoomListUiDto>>()
    val roomList: SharedFlow<List<RoomListUiDto>> =  _roomList.asSharedFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()


    fun restartPagination() {
        downwardPagination?.cancel()
        roomsCache.clear()
    }

    /**
     *  This is for infinity scroll and pagination.
     *  So every time when we call it, we have to get rooms
     *  which are older than the last loaded.
     *  */
    fun getNextRooms(searchText: String?) {
        refreshJob?.cancel()
        // A page load already in flight wins: this call only cancels any refresh and returns, so
        // two pages never load at once.
        if (downwardPagination?.isActive == true) return
        lastSearchText = searchText
        downwardPagination = viewModelScope.launch {

           _progress.emit(true)

            // The oldest cached room's timestamp is the cursor for the next, older page; an empty
            // cache starts from now.
            val lastRoom = getOldestCachedRoomTimestamp(roomsCache.values) ?: OffsetDateTime.now()
            val rooms = repository.getRooms(
                date = lastRoom,
                limit =  ROOM_PAGE_SIZE,
                searchString = searchText.takeIf {!it.isNullOrBlank()}
                )

            // Keyed by roomId, so a room returned again near a page boundary replaces its entry
            // instead of duplicating it. A null result leaves the cache as is, but the UI is still
            // re-emitted.
            rooms?.let { roomsCache.putAll(it.map { it.roomId to it }) }
            updateRoomListUi(roomsCache.values.toList(), searchText)


           _progress.emit(false)
        }
    }

    /**
     * It is needed for pagination.
     * Get timestamp which should be used with the loading of the next rooms:
     * the last message date (or creation date) of the oldest cached room.
     */
    private fun getOldestCachedRoomTimestamp(rooms: Collection<Room>): OffsetDateTime? = rooms.minOfOrNull {
        // Rooms with no messages are ordered by their creation date.
        it.lastMessageDate ?: it.createdDate
    }

    /**
     * Reloads the cached room data to show updates in UI.
     */
    fun refreshCurrentRoomListData(searchText: String?) {
        refreshJob?.cancel()
        if (downwardPagination?.isActive == true) return
        refreshJob = viewModelScope.launch {

            _progress.emit(true)

            // <-- load again at least as many rooms as are cached, starting from now
            val refreshTimestamp = OffsetDateTime.now()
            // Reloads at least a full page: 45 cached rooms gives a limit of 45, 7 cached gives
            // 20.
            val limit = roomsCache.size.takeIf { it >= ROOM_PAGE_SIZE } ?: ROOM_PAGE_SIZE

            val rooms = repository.getRooms(
                date = refreshTimestamp,
                limit = limit,
                searchString = searchText.takeIf {!it.isNullOrBlank()}
            )

            // The cache is cleared only when a result arrives, so a failed reload keeps the old
            // rooms on screen.
            rooms?.let{
                roomsCache.clear()
                roomsCache.putAll(it.map { it.roomId to it })
            }
            updateRoomListUi(roomsCache.values.toList(), searchText)
            // -->


           _progress.emit(false)
        }
    }

    /**
     * `rooms` is a list from API.
     */
    private suspend fun updateRoomListUi(rooms: Collection<Room>, searchText: String?) {
        // 1. List is ready for UI
        val listForUi = factory.prepareRoomList(rooms, searchText)
        // 2. Assign data to UI
        _roomList.emit(listForUi)
    }

    fun registerForRoomUpdates() {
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
        // The global room is joined only after the server confirms authentication.
        socket?.on(MessageRoomsSocketEvent.AUTHENTICATED.key) {
            // Join the global room once authenticated.
            socket?.emit(MessageRoomsSocketEvent.JOIN_GLOBAL_ROOM.key)

        }
        // A room changed on the server: the cached rooms are reloaded, on the main thread.
        socket?.on(MessageRoomsSocketEvent.ROOM_UPDATED.key) {
            viewModelScope.launch { refreshCurrentRoomListData(lastSearchText) }
        }
        socket?.connect()
    }


    fun unregisterFromRoomUpdates() {
        // Leave is emitted before disconnecting, while the connection can still send it.
        socket?.emit(MessageRoomsSocketEvent.LEAVE_GLOBAL_ROOM.key)
        socket?.disconnect()
    }

}
