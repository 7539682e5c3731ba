/*
 * Lists recent chat rooms and opens the conversation for a tapped one. The room list is fetched on
 * each onResume, and again whenever a local NEW_CHAT_MESSAGE broadcast arrives while the fragment
 * is resumed. The LocalBroadcastManager is obtained in onCreate, and the adapter is attached in
 * onViewCreated. Results from ChatRepository reach the views through runOnUiThread.
 */
package com.lanvalio.features.chat.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.shared.network.chat.RecentChat
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.features.chat.databinding.FragmentRecentChatsBinding
import com.lanvalio.features.chat.model.consts.BROADCAST_NEW_CHAT_MESSAGE
import com.lanvalio.features.chat.repository.ChatRepository
import com.lanvalio.features.chat.ui.adapter.RecentChatAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class ChatRecentRoomsFragment : Hilt_ChatRecentRoomsFragment<FragmentRecentChatsBinding>() {

  private var adapter: RecentChatAdapter? = null
  /**
   * Set in onCreate and null before then; while it is null, the ?. register and unregister calls
   * do nothing.
   */
  private var broadcastManager: LocalBroadcastManager? = null

  /**
   * Reloads the list only for the matching action; the action check repeats what the IntentFilter
   * already selects.
   */
  private val listener = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == BROADCAST_NEW_CHAT_MESSAGE) {
        getRoomList()
      }
    }
  }

  @Inject
  lateinit var repository: ChatRepository

  override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecentChatsBinding
    get() = FragmentRecentChatsBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    broadcastManager = LocalBroadcastManager.getInstance(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setUpAdapter()
  }

  override fun onResume() {
    super.onResume()
    getRoomList()

    // The receiver is registered on every resume and removed in onPause, so only the shown list
    // reloads.
    broadcastManager?.registerReceiver(listener, IntentFilter(BROADCAST_NEW_CHAT_MESSAGE))
  }

  override fun onPause() {
    super.onPause()
    broadcastManager?.unregisterReceiver(listener)
  }

  /**
   * Also unregisters at destroy time, after the removal already done in onPause.
   */
  override fun onDestroy() {
    super.onDestroy()
    broadcastManager?.unregisterReceiver(listener)
  }

  /**
   * Each call issues a new request, so every broadcast received triggers its own reload. An error
   * is only logged. A null or empty list shows the empty state and leaves the adapter's last list
   * in place.
   */
  private fun getRoomList() {
    repository.getRecentChatRooms { list, error ->
      if (error != null) {
        Log.e(TAG, "Error getting recent chats: ${error.message}")
        return@getRecentChatRooms
      }
      Log.i(TAG, "Successfully got recent chats")
      if (list.isNullOrEmpty()) {
        showEmptyState()

        return@getRecentChatRooms
      }
      hideEmptyState()
      activity?.runOnUiThread { adapter?.submitList(list) }
    }
  }

  /**
   * Passes the chat title under "title" and the room ID under "rid", the same keys the contacts
   * screen uses to open a conversation.
   */
  private fun onClickChat(chat: RecentChat) {
    val intent = Intent(context, ChatMessagesActivity::class.java)
    intent.putExtra("title", chat.title)
    intent.putExtra("rid", chat.roomId)
    startActivity(intent)
  }

  /**
   * Runs from onViewCreated, so the adapter exists before the first onResume fetch can submit to
   * it.
   */
  private fun setUpAdapter() {
    val localAdapter = RecentChatAdapter(this::onClickChat)
    adapter = localAdapter

    binding.fragmentRecentChatsList.layoutManager = LinearLayoutManager(requireContext())
    binding.fragmentRecentChatsList.adapter = localAdapter
  }

  private fun showEmptyState() {
    activity?.runOnUiThread {
      binding.fragmentRecentChatsEmptyState.visibility = View.VISIBLE
      binding.fragmentRecentChatsList.visibility = View.GONE
    }
  }

  private fun hideEmptyState() {
    activity?.runOnUiThread {
      binding.fragmentRecentChatsEmptyState.visibility = View.GONE
      binding.fragmentRecentChatsList.visibility = View.VISIBLE
    }
  }

  companion object {
    private const val TAG: String = "ChatRecentRoomsFragment"

    val roomNamesMap: Map<String, String> = HashMap()

    fun newInstance() = ChatRecentRoomsFragment()
  }
}
