/*
 * Wraps the chat endpoints of ChatApi, which is built from the injected NetworkService, and hands
 * each result to a caller's callback instead of returning it. Every method passes an async call to
 * makeNetworkRequest. On failure it forwards the error, and on success it forwards the response
 * with a null error, so no callback ever receives a response together with an error.
 */
package com.lanvalio.features.chat.repository

import com.selsano.core.model.caregiver.network.chat.ChatRoomUser
import com.selsano.core.model.shared.network.chat.ChatContact
import com.selsano.core.model.shared.network.chat.Message
import com.selsano.core.model.shared.network.chat.RecentChat
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.ChatApi
import javax.inject.Inject
import okhttp3.ResponseBody

class ChatRepository @Inject constructor(private val networkService: NetworkService) {
  /**
   * Created once per repository and shared by every request method below.
   */
  private val chatApi = networkService.create(ChatApi::class.java)

  fun getChatContacts(callback: (List<ChatContact>?, Throwable?) -> Unit) {
    return networkService.makeNetworkRequest(chatApi.getChatContactsAsync()) { response, error ->
      if (error != null) {
        callback.invoke(null, error)
        return@makeNetworkRequest
      }
      callback.invoke(response, null)
    }
  }

  fun getRecentChatRooms(callback: (List<RecentChat>?, Throwable?) -> Unit) {
    return networkService.makeNetworkRequest(chatApi.getRecentChatRoomsAsync()) { response, error ->
      if (error != null) {
        callback.invoke(null, error)
        return@makeNetworkRequest
      }
      callback.invoke(response, null)
    }
  }

  /**
   * Unlike the other calls, this one yields a raw ResponseBody, so the caller must parse it.
   */
  fun getChatRoomsByClient(
    clientId: String,
    callback: (ResponseBody?, Throwable?) -> Unit,
  ) {

    return networkService.makeNetworkRequest(chatApi.getChatRoomsByClientAsync(clientId)) { response, error ->
      if (error != null) {
        callback.invoke(null, error)
        return@makeNetworkRequest
      }
      callback.invoke(response, null)
    }
  }

  fun getChatRoomMessages(roomId: String, skip: Int, limit: Int, callback: (List<Message>?, Throwable?) -> Unit) {
    return networkService.makeNetworkRequest(
      chatApi.getChatRoomMessagesAsync(roomId, skip, limit),
    ) { response, error ->
      if (error != null) {
        callback.invoke(null, error)
        return@makeNetworkRequest
      }
      callback.invoke(response, null)
    }
  }

  /**
   * The list parameter is non-null. On error the callback gets an empty list along with the error,
   * and a null response or a missing users field also yields an empty list, so callers must check
   * the error to tell a failure from a room with no users.
   */
  fun getChatRoomUsers(roomId: String, callback: (List<ChatRoomUser>, Throwable?) -> Unit) {
    return networkService.makeNetworkRequest(chatApi.getChatRoomUsersAsync(roomId = roomId)) { response, error ->
      if (error != null) {
        callback.invoke(emptyList(), error)
        return@makeNetworkRequest
      }
      callback.invoke(response?.users ?: emptyList(), null)
    }
  }
}
