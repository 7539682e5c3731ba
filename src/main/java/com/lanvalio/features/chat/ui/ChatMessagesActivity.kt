/*
 * Shows one chat room's messages and keeps them live over a Socket.IO websocket connection to the
 * organization's base URL. onCreate reads the room id and title from the intent, builds the
 * socket, registers listeners for connection, authentication, new and updated messages, typing and
 * room changes, and wires the chat view so that typing and sending emit socket events. onResume
 * joins the room and loads the first page of history and the participant list through
 * ChatRepository, onPause stops typing and leaves the room, and onDestroy disconnects. View
 * changes made from socket and repository callbacks are posted with runOnUiThread. The firstLoad
 * flag is shared by the connect handler and getMessages to tell the initial load apart from a
 * reload after a reconnect.
 */
package com.lanvalio.features.chat.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.core.model.shared.network.chat.ChatMessage
import com.selsano.core.model.shared.network.chat.Message
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.chat.R
import com.lanvalio.features.chat.databinding.ActivityChatMessagesBinding
import com.lanvalio.features.chat.repository.ChatRepository
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import java.time.OffsetDateTime
import java.util.Date
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(BaseActivity::class)
class ChatMessagesActivity : Hilt_ChatMessagesActivity<ActivityChatMessagesBinding>() {

    @Inject
    lateinit var authPreferences: AuthPreferences

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var organizationHelper: OrganizationHelper

    /**
     * Set when startTyping is emitted and cleared on stop or send, so a burst of userIsTyping
     * calls emits startTyping only once.
     */
    private var typing = false
    /**
     * Rebuilt by getUsers with one "first last (role)" entry per participant and used as the
     * participants dialog list; null until the first successful load.
     */
    private var users: ArrayAdapter<String>? = null
    override val usesLegacyActionBarBackButton = true
    /**
     * Taken from the intent in onCreate and empty if the extra is missing; it scopes every socket
     * event and repository call, and incoming message and typing events for other rooms are
     * ignored by comparing against it.
     */
    private var roomId = ""
    /**
     * True until the first EVENT_CONNECT handler finishes; while true, getMessages appends without
     * clearing, and afterwards a plain reload clears the view first.
     */
    private var firstLoad = true
    /**
     * Held per instance, so each instance of this activity has its own connection; onCreate
     * creates it and onDestroy disconnects it.
     */
    private var socket: Socket? = null
    
    /**
     * Resolved once on first use, with an empty string when no user config exists; compared with
     * each message's uid to tell the user's own messages from others'.
     */
    private val userId: String by lazy {
        appUserConfigRepository.userConfig?.userId ?: ""
    }

    companion object {
        private const val TAG = "ChatMessagesActivity"
        /**
         * Static, so shared by every instance; getUsers sets it from the current user's left date
         * in this room, or null when that date is absent or does not parse.
         */
        @JvmField
        var USER_LEFT: Date? = null
        /**
         * Set by getUsers in the same way from the current user's disconnected date.
         */
        @JvmField
        var USER_DISCONNECTED: Date? = null

        const val roomIdIntentKey = "rid"
        const val titleIntentKey = "title"
    }

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityChatMessagesBinding
        get() = ActivityChatMessagesBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.activity_chat)
        intent.getStringExtra(titleIntentKey)?.let { setTitle(it) }
        roomId = intent.getStringExtra(roomIdIntentKey) ?: ""

        // When the title extra is present but empty, falls back to the room name cached by
        // ChatRecentRoomsFragment for this room id, which is null if no name is cached.
        if (title != null && title.toString().isEmpty()) {
            title = ChatRecentRoomsFragment.roomNamesMap[roomId]
        }

        try {
            // Limits the client to the websocket transport only.
            val options = IO.Options().apply {
                transports = arrayOf("websocket")
            }

            // IO.socket throws URISyntaxException for a malformed base URL; that is caught at the
            // end of onCreate, leaving socket null so every later socket?. call does nothing.
            socket = IO.socket(organizationHelper.generateOrganizationBaseUrl(), options).apply {
                // On each connect, "auth" is emitted with the JWT from the app config and again
                // with the stored auth token, each only when present; a missing stored token is
                // logged.
                on(Socket.EVENT_CONNECT, Emitter.Listener {
                    appUserConfigRepository.appConfig?.authenticationToken?.jwtToken?.let {
                        socket?.emit("auth", it)
                    }
                    authPreferences.getAuthToken()?.let {
                        val auth = socket?.emit("auth", it)
                        if (auth == null) Log.e(TAG, "Auth token is null")
                    } ?: Log.e(TAG, "Auth token is null")

                    toggleSendButton(true)
                    // Reload the messages after a reconnect
                    if (!firstLoad) {
                        // getMessages touches the chat view, so it is posted to the UI thread;
                        // together with the firstLoad check, only reconnects reload, not the first
                        // connect.
                        runOnUiThread { getMessages() }
                    }
                    firstLoad = false
                })
            }

            // Keeps sending disabled until the connect or authenticated handler re-enables it.
            toggleSendButton(false)
            socket?.connect()
            
            // Once the server confirms authentication, joins the room and enables sending.
            socket?.on("authenticated", Emitter.Listener {
                socket?.emit("joinRoom", roomId)
                toggleSendButton(true)
            })?.on("message", Emitter.Listener { arguments ->
                try {
                    // The payload is read from its string form; events for other rooms are
                    // dropped, and so is any message whose "d" field does not parse as an offset
                    // date-time.
                    val messageData = JSONObject(arguments[0].toString())
                    val thisRoom = messageData.getString("rid")
                    val uid = messageData.getString("uid")

                    if (thisRoom == roomId) {
                        val message = messageData.getString("message")
                        val date = messageData.getString("d")
                        val messageDate = parseDate(date)?.toInstant()?.toEpochMilli()

                        if (messageDate != null) {
                            // The user's own message is handed to pendingMessageAck by its text
                            // rather than added again; messages from others are added as RECEIVED
                            // under the sender's ufn and uln.
                            if (uid == userId) {
                                runOnUiThread { binding.chatView.pendingMessageAck(message) }
                            } else {
                                val userFullName = "${messageData.getString("ufn")} ${messageData.getString("uln")}"
                                runOnUiThread {
                                    binding.chatView.newMessage(
                                        ChatMessage(
                                            message,
                                            messageDate,
                                            ChatMessage.Type.RECEIVED,
                                            userFullName
                                        )
                                    )
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "Error sending chat message: $e")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            })?.on("messageUpdated", Emitter.Listener { arguments ->
                try {
                    val messageData = JSONObject(arguments[0].toString())
                    // A "deleted" object holding both "d" and "aid" removes the matching message;
                    // any other update is passed to newMessage. Unlike "message", this handler
                    // does not compare the room id.
                    val deleted = messageData.optJSONObject("deleted")

                    val message = messageData.getString("message")
                    val date = messageData.getString("d")
                    val messageDate = parseDate(date)?.toInstant()?.toEpochMilli()

                    if (messageDate != null) {
                        val userFullName = "${messageData.getString("ufn")} ${messageData.getString("uln")}"
                        val uid = messageData.getString("uid")
                        // Marked SENT when the author is the current user, otherwise RECEIVED.
                        val messageType = if (uid != userId) ChatMessage.Type.RECEIVED else ChatMessage.Type.SENT

                        val chatMessage = ChatMessage(message, messageDate, messageType, userFullName)

                        runOnUiThread {
                            if (deleted != null && deleted.has("d") && deleted.has("aid")) {
                                binding.chatView.removeMessage(chatMessage)
                            } else {
                                binding.chatView.newMessage(chatMessage)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "Error updating chat message: $e")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            })?.on(Socket.EVENT_DISCONNECT, Emitter.Listener {
                // On disconnect, leaveRoom is emitted and the send button is greyed out and
                // disabled until the next connect or authentication.
                socket?.emit("leaveRoom", roomId)
                runOnUiThread {
                    binding.chatView.sendButton.isEnabled = false
                    binding.chatView.sendButton.backgroundTintList =
                        ColorStateList.valueOf(Color.GRAY)
                }
            })?.on("startTyping", Emitter.Listener { arguments ->
                try {
                    // Shows "<name> is typing"-style text under the chat for this room only, built
                    // from the sender's ufn and uln.
                    val data = JSONObject(arguments[0].toString())
                    if (data.getString("room") == roomId) {
                        val userFullName = "${data.getString("ufn")} ${data.getString("uln")}"
                        runOnUiThread {
                            binding.chatSubview.dots.text = getString(R.string.typingMessage, userFullName)
                            binding.chatSubview.dots.visibility = View.VISIBLE
                        }
                    }
                } catch (e: JSONException) {
                    // JSON errors here are only reported to Crashlytics, not logged.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            })?.on("stopTyping", Emitter.Listener { arguments ->
                try {
                    // Clears and hides the typing text when the typing user in this room stops.
                    val data = JSONObject(arguments[0].toString())
                    if (data.getString("room") == roomId) {
                        runOnUiThread {
                            binding.chatSubview.dots.text = ""
                            binding.chatSubview.dots.visibility = View.GONE
                        }
                    }
                } catch (e: JSONException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            })?.on("roomUpdated", Emitter.Listener {
                // Membership changes reload the participant list and the subtitle.
                getUsers()
            })
            
            binding.chatView.setChatListener(object : ChatView.ChatListener {
                override fun userIsTyping() {
                    // Only the first call after a stop emits startTyping; later calls are ignored
                    // until userHasStoppedTyping or sendMessage resets the flag.
                    if (!typing) {
                        typing = true
                        socket?.emit("startTyping", roomId)
                    }
                }

                override fun userHasStoppedTyping() {
                    typing = false
                    socket?.emit("stopTyping", roomId)
                }

                // Text is trimmed of leading and trailing characters up to and including space, so
                // "  hi\n" is sent as "hi". If building the JSON fails, a hand-built JSON string
                // is emitted instead. The method always returns true and ends the typing state.
                override fun sendMessage(message: String, timestamp: Long): Boolean {
                    val messageObj = JSONObject()
                    try {
                        messageObj.put("roomId", roomId)
                        messageObj.put("message", message.trim { it <= ' ' })
                        socket?.emit("message", messageObj)
                    } catch (json: JSONException) {
                        socket?.emit("message", "{ \"roomId\": \"$roomId\", \"message\": \"${message.trim { it <= ' ' }}\" }")
                    }

                    typing = false
                    socket?.emit("stopTyping", roomId)

                    return true
                }

                override fun onMessageReceived(message: String, timestamp: Long) { }

                // Loads the next older page, skipping the messages already shown.
                override fun userScrolledForMoreMessages() {
                    socket?.emit("stopTyping", roomId)
                    getMessages(true)
                }
            })
        } catch (e: URISyntaxException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Posts to the UI thread so socket callbacks can call it; enabled uses the chat view's own
     * tint, disabled uses gray.
     */
    private fun toggleSendButton(enabled: Boolean) {
        runOnUiThread {
            binding.chatView.sendButton.backgroundTintList = ColorStateList.valueOf(if (enabled) binding.chatView.sendButtonBackgroundTint else Color.GRAY)
            binding.chatView.sendButton.isEnabled = enabled
        }
    }

    override fun onResume() {
        super.onResume()

        // Joins the room on every resume, since onPause leaves it; if the socket is not yet
        // authenticated, the authenticated handler joins too.
        socket?.emit("joinRoom", roomId)
        getMessages()
        getUsers()
    }

    override fun onPause() {
        super.onPause()

        socket?.emit("stopTyping", roomId)
        socket?.emit("leaveRoom", roomId)
    }

    /**
     * disconnect closes the connection, and off() then removes every listener registered on the
     * socket.
     */
    override fun onDestroy() {
        super.onDestroy()

        socket?.disconnect()
        socket?.off()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Shows the participants dialog for the info action, but still returns the superclass
        // result.
        if (item.itemId == R.id.action_info) showParticipants()
        return super.onOptionsItemSelected(item)
    }

    private fun getMessages() {
        getMessages(false)
    }

    /**
     * Does nothing once the activity is finishing. Skip count: on the first load or when
     * scrolling, it is the number already shown, e.g. 25 shown and scrolling gives skip 25, limit
     * 10; a reload after a reconnect or resume clears the view and uses skip 0.
     */
    private fun getMessages(scrollToTop: Boolean) {
        if (!isFinishing) {
            val currentMessageCount = binding.chatView.getCount()
            val messagesToSkip = if (firstLoad || scrollToTop) currentMessageCount else 0

            // A plain reload replaces everything already shown
            if (!firstLoad && !scrollToTop) {
                binding.chatView.removeAllMessages()
            }

            chatRepository.getChatRoomMessages(roomId, messagesToSkip, 10) { data, error ->
                if (error == null && data != null) {
                    if (scrollToTop) {
                        // For older pages, the data is walked from the last item to the first,
                        // each placed on top, so for [a, b, c] the view ends with a, b, c above
                        // the existing messages.
                        for (i in data.size - 1 downTo 0) {
                            addChatMessage(data[i], true)
                        }
                    } else {
                        for (i in data.indices) {
                            addChatMessage(data[i], false)
                        }
                    }
                } else {
                    // On failure, the view keeps whatever was shown, which for a plain reload
                    // means it stays empty.
                    Log.e(TAG, "Error getting chat messages: ${error?.message}")
                }
            }
        }
    }

    /**
     * The view update is posted to the UI thread because this runs inside the repository callback;
     * reverse inserts at the top instead of appending.
     */
    private fun addChatMessage(message: Message, reverse: Boolean) {
        val text = message.text
        val sendDate = message.sendDate
        val userFullName = "${message.userFirstName} ${message.userLastName}"
        val type = if (message.userId != userId) ChatMessage.Type.RECEIVED else ChatMessage.Type.SENT

        runOnUiThread {
            if (reverse) {
                binding.chatView.newMessageOnTop(ChatMessage(text, sendDate.time, type, userFullName))
            } else {
                binding.chatView.newMessage(ChatMessage(text, sendDate.time, type, userFullName))
            }
        }
    }

    private fun getUsers() {
        chatRepository.getChatRoomUsers(roomId) { data, error ->
            if (error == null) {
                // Creates a fresh adapter on each load so entries from earlier loads are not kept.
                users = ArrayAdapter(this, android.R.layout.select_dialog_item)

                // joinToString fills the adapter as a side effect: the adapter gets "first last
                // (role)" and the subtitle gets "first last", with a missing name part giving an
                // empty string, so a null last name leaves a trailing space.
                val participants = data.joinToString(", ") { user ->
                    val userFullName = "${user.fn ?: ""} ${user.ln ?: ""} (${getRoleString(user.role)})"
                    users?.add(userFullName)
                    "${user.fn ?: ""} ${user.ln ?: ""}"
                }

                // Finds the current user's entry; empty or unparseable dates end up as null in the
                // static fields.
                data.find { it.uid == userId }?.let { self ->
                    USER_LEFT = parseDate(self.dates?.left ?: "")?.toInstant()?.let { Date.from(it) }
                    USER_DISCONNECTED = parseDate(self.dates?.disconnected ?: "")?.toInstant()?.let { Date.from(it) }
                }

                runOnUiThread { supportActionBar?.subtitle = participants }
            } else {
                Log.e(TAG, "Error getting chat room users: ${error.message}")
            }
        }
    }

    private fun getRoleString(role: String?): String {
        // superadmin, partner and admin share the admin label, and "user" shows as family; any
        // other or null role returns an empty string without a resource lookup.
        val roleRes = when (role) {
            "superadmin", "partner", "admin" -> R.string.chat_role_admin
            "caregiver" -> R.string.chat_role_caregiver
            "user" -> R.string.chat_role_family
            else -> return ""
        }
        return getString(roleRes)
    }

    /**
     * Builds a centered, bold, 24sp custom title from the activity title and lists the adapter
     * built by getUsers; tapping an entry or the negative button closes the dialog.
     */
    private fun showParticipants() {
        val title = TextView(this).apply {
            text = this@ChatMessagesActivity.title
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(Color.BLACK)
            setTypeface(null, Typeface.BOLD)
            setTextSize(24f)
        }

        val builder = AlertDialog.Builder(this).apply {
            setCustomTitle(title)
            setAdapter(users) { dialog, _ -> dialog.dismiss() }
            setNegativeButton(com.lanvalio.features.shared.R.string.okay_short, null)
        }
        builder.create().show()
        Log.i(TAG, "Has shown dialog with title \"${this.title}\".")
    }

    /**
     * Accepts only ISO-8601 text with an offset; any exception, including for an empty string,
     * gives null.
     */
    private fun parseDate(date: String): OffsetDateTime? = try {
        OffsetDateTime.parse(date)
    } catch (e: Exception) {
        null
    }
}
