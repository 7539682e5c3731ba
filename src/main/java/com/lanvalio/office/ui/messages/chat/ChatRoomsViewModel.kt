/*
 * Loads chat rooms for a user type and profile, turns them into UI rows with ChatRoomUiFactory,
 * and publishes them on roomDtos while progress marks the load. The last response is kept in
 * chatRooms and reused for room-id lookups and for re-rendering after a group is toggled, so
 * getChatRooms must run before the other two return results. Neither flow replays, so a collector
 * that subscribes after an emission misses it.
 */
package com.lanvalio.office.ui.messages.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.messages.ChatRoom
import com.selsano.core.model.office.network.messages.ChatRoomsResponse
import com.lanvalio.office.model.consts.messages.ChatRoomType
import com.lanvalio.office.model.dto.messages.ChatRoomUiDto
import com.lanvalio.office.repository.messages.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatRoomsViewModel @Inject constructor(private val repository: ChatRepository,) :
        ViewModel() {

    private var chatRooms: ChatRoomsResponse? = null
    private val factory = ChatRoomUiFactory()
    /**
     * Keyed by room type, a type with no entry counts as collapsed. The same map is passed to
     * every factory call, so toggles survive a reload.
     */
    private val expandedStates = HashMap<ChatRoomType, Boolean>()

    private val _roomDtos = MutableSharedFlow<List<ChatRoomUiDto>>()
    val roomDtos: SharedFlow<List<ChatRoomUiDto>> = _roomDtos.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    fun getChatRooms(userType: LocalUserType, profileId: String) {
        viewModelScope.launch {
            _progress.emit(true)
            val chatRooms = repository.getChatRooms(userType, profileId)
            _roomDtos.emit(factory.createChatRoomDtos(chatRooms, userType, expandedStates))
            this@ChatRoomsViewModel.chatRooms = chatRooms
            _progress.emit(false)
        }
    }

    fun getCachedChatRoomById(roomId: String): ChatRoom? {
        val cache = chatRooms ?: return null
        // The lists are searched in the order support, careteam, custom, so the first list holding
        // a matching roomId wins.
        return (cache.support + cache.careteam + cache.custom).firstOrNull { it.roomId == roomId }
    }

    fun toggleGroup(roomType: ChatRoomType, userType: LocalUserType) {
        val currentState = expandedStates[roomType] ?: false
        expandedStates[roomType] = !currentState
        viewModelScope.launch {
            _roomDtos.emit(factory.createChatRoomDtos(chatRooms, userType, expandedStates))
        }
    }
}
