/*
 * Shows the user's chat contacts in a RecyclerView and routes a tap either to a single
 * conversation or to a client's room list. The adapter is attached in onViewCreated. The list is
 * fetched again on every onResume through ChatRepository, whose callback either shows the empty
 * state or submits the list. All view changes go through runOnUiThread, so they run on the main
 * thread whichever thread the callback uses.
 */
package com.lanvalio.features.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.shared.network.chat.ChatContact
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.features.chat.databinding.FragmentChatContactsBinding
import com.lanvalio.features.chat.model.consts.legacyUserRoomIdPrefix
import com.lanvalio.features.chat.model.consts.userRoomIdPrefix
import com.lanvalio.features.chat.repository.ChatRepository
import com.lanvalio.features.chat.ui.adapter.ChatContactAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class ChatContactsFragment : Hilt_ChatContactsFragment<FragmentChatContactsBinding>() {

  /**
   * Kept so the repository callback can submit lists; it stays null until setUpAdapter runs, and
   * until then a submit does nothing.
   */
  private var adapter: ChatContactAdapter? = null

  @Inject
  lateinit var repository: ChatRepository


  override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatContactsBinding
    get() = FragmentChatContactsBinding::inflate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setUpAdapter()
  }

  override fun onResume() {
    super.onResume()
    getClientList()
  }

  /**
   * On error only a log line is written, so the views keep whatever state they last had.
   */
  private fun getClientList() {
    repository.getChatContacts { list, error ->
      if (error != null) {
        Log.e(TAG, "Error getting chat contacts: ${error.message}")
        return@getChatContacts
      }
      Log.i(TAG, "Successfully got chat contacts")
      // A null list and an empty list both count as no contacts; the adapter keeps the list it
      // held before.
      if (list.isNullOrEmpty()) {
        showEmptyState()

        return@getChatContacts
      }
      hideEmptyState()
      activity?.runOnUiThread { adapter?.submitList(list) }
    }
  }

  /**
   * Prefixes from ChatConstants pick the screen. A room ID such as "userv2-7" opens the
   * conversation, "user-7" is logged as legacy but still opens it, and anything else, such as
   * "dm-7" or "coc-7", opens the client's room list.
   */
  private fun onClickContact(contact: ChatContact) {
    when {
      contact.roomId.startsWith(userRoomIdPrefix) -> goToChatMessagesActivity(contact)
      contact.roomId.startsWith(legacyUserRoomIdPrefix) -> {
        Log.e(TAG, "Received legacy chat contact: ${contact.roomId}")
        goToChatMessagesActivity(contact)
      }

      else -> goToChatRoomListActivity(contact)
    }
  }

  private fun goToChatMessagesActivity(contact: ChatContact) {
    val intent = Intent(context, ChatMessagesActivity::class.java)
    intent.putExtra("title", contact.title)
    intent.putExtra("rid", contact.roomId)
    startActivity(intent)
  }

  /**
   * This screen takes the contact title under "name" and the client ID under "cid", not the
   * "title" and "rid" keys used for conversations.
   */
  private fun goToChatRoomListActivity(contact: ChatContact) {
    val intent = Intent(context, ChatRoomListActivity::class.java)
    intent.putExtra("name", contact.title)
    intent.putExtra("cid", contact.clientId)
    startActivity(intent)
  }

  private fun setUpAdapter() {
    val localAdapter = ChatContactAdapter(this::onClickContact)
    adapter = localAdapter
    binding.fragmentChatContactsList.layoutManager = LinearLayoutManager(requireContext())
    binding.fragmentChatContactsList.adapter = localAdapter
  }

  private fun showEmptyState() {
    activity?.runOnUiThread {
      binding.fragmentChatContactsEmptyState.visibility = View.VISIBLE
      binding.fragmentChatContactsList.visibility = View.GONE
    }
  }

  private fun hideEmptyState() {
    activity?.runOnUiThread {
      binding.fragmentChatContactsEmptyState.visibility = View.GONE
      binding.fragmentChatContactsList.visibility = View.VISIBLE
    }
  }

  companion object {

    private const val TAG = "ChatContactsFragment"

    fun newInstance() = ChatContactsFragment()
  }
}
