/*
 * Shows the chat rooms for one client, whose id and display name come from the launching intent.
 * Each resume fetches the room list through the repository and registers a local receiver that
 * fetches it again on every "NEW_CHAT_MESSAGE" broadcast, and each pause removes that receiver.
 * The fetch callback parses the body into a JSON array and then, on the UI thread, either creates
 * the adapter on first use or hands it the new array. The client id is set in onCreate, so it is
 * in place before the first fetch in onResume.
 */
package com.lanvalio.features.chat.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.features.chat.R
import com.lanvalio.features.chat.databinding.ActivityChatRoomListBinding
import com.lanvalio.features.chat.di.assisted.ChatRoomGroupedListAdapterFactory
import com.lanvalio.features.chat.repository.ChatRepository
import com.lanvalio.features.chat.ui.adapter.ChatRoomGroupedListAdapter
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

@AndroidEntryPoint(BaseActivity::class)
class ChatRoomListActivity : Hilt_ChatRoomListActivity<ActivityChatRoomListBinding>() {
    companion object {
        /**
         * Extra keys that this screen reads in onCreate.
         */
        const val clientIdIntentKey = "cid"
        const val nameIntentKey = "name"
        private const val TAG = "ChatContactsFragment"
    }
    @Inject lateinit var chatRoomAdapterFactory: ChatRoomGroupedListAdapterFactory
    @Inject lateinit var repository: ChatRepository
    /**
     * Stays null until the first successful fetch, then is created once and reused for later
     * refreshes.
     */
    private var adapter: ChatRoomGroupedListAdapter? = null
    private var broadcastManager: LocalBroadcastManager? = null

    override val usesLegacyActionBarBackButton: Boolean = true
    override val _ViewBindingInflater: (LayoutInflater) -> ActivityChatRoomListBinding
        get() = ActivityChatRoomListBinding::inflate

    /**
     * Empty when the intent has no client id extra, and the fetch still runs with that value.
     */
    private var cid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.activity_rooms)
        // Replaces the title just set; a missing name extra is formatted as the text "null".
        title = getString(R.string.chats_for, intent.getStringExtra(nameIntentKey))

        cid = intent.getStringExtra(clientIdIntentKey) ?: ""

        broadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume picks up changes made while the screen was hidden, since the
        // receiver only listens while resumed.
        getRoomList()
        broadcastManager?.registerReceiver(listener, IntentFilter("NEW_CHAT_MESSAGE"))
    }

    override fun onPause() {
        super.onPause()
        broadcastManager?.unregisterReceiver(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastManager?.unregisterReceiver(listener)
    }

    private fun getRoomList() {
        // The callback is not assumed to run on the main thread, so all view work below goes
        // through runOnUiThread.
        repository.getChatRoomsByClient(cid) { body, e ->
            if (e != null) {
                Log.e(
                    TAG,
                    "Error fetching room list by client: ${e.message}"
                )
                // On error the list already shown stays as it was.
                return@getChatRoomsByClient
            }

            body?.let {
                val jsonArray = try {
                    JSONArray(body.string())
                } catch (e: JSONException) {
                    // A body that is not a JSON array becomes an empty array, so the list shows
                    // its empty state instead of failing.
                    JSONArray()
                }

                runOnUiThread {
                    // The first result builds the adapter and attaches it, and later results only
                    // replace its data so the same adapter stays attached.
                    adapter?.let {
                        adapter?.setAttributes(jsonArray)
                    } ?: run {
                        adapter = chatRoomAdapterFactory.create(this, jsonArray)
                        binding.roomList.setAdapter(adapter)
                    }

                    // The list shows this view whenever the adapter has no rows.
                    binding.roomList.setEmptyView(binding.roomListEmptyState)
                }
            }
        }
    }

    /**
     * Any matching broadcast triggers a full refetch of the room list rather than an in-place
     * update.
     */
    private val listener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "NEW_CHAT_MESSAGE") {
                getRoomList()
            }
        }
    }
}
