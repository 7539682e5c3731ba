package com.selsano.client

import android.widget.TextView
import backend.MessagesState
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lanvalio.core.network.api.auth.LoginApi
import com.lanvalio.office.ui.UserActivity
import com.selsano.client.mpluscare.R
import com.selsano.core.model.json.getMoshi
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Messages (M1–M4), chat rooms (CH1–CH3), the agency inbox (O6) and a user's messages (O11), from
 * the start, against the stand-in and its socket.io server.
 */
class MessagesJobsTest : AppStart() {

    /**
     * The text field's end icon is the send button of the message fields.
     */
    private val send = com.google.android.material.R.id.text_input_end_icon

    /** The organization's legacy chat (the chat tabs) in place of the message rooms. */
    private fun useChat() {
        @Suppress("UNCHECKED_CAST")
        val organization = backend.data.organization("acme")!!.json as MutableMap<String, Any?>
        organization["isCaregiverMessagesV2Enabled"] = false
        organization["isFamilyMessagesV2Enabled"] = false
    }

    /** Another user of the stand-in, as their own app calls it: [path] with their session. */
    private fun callAs(user: User, path: String, body: String? = null): String {
        // Built with the app's Moshi so the login response parses as the app parses it.
        val login = Retrofit.Builder().baseUrl(backend.url).addConverterFactory(MoshiConverterFactory.create(getMoshi()))
            .build().create(LoginApi::class.java)
        // Login answers a list of sessions; the one with the user's role gives the token.
        val token = runBlocking { login.loginV5(user.credentials).body()!!.first { it.role == user.role }.authenticationToken.authToken!! }
        val request = Request.Builder().url(backend.url + path).header("auth_token", token)
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun roomTexts(user: User, roomId: String) =
        Regex("\"text\":\"([^\"]*)\"").findAll(callAs(user, "api/mobile/messaging/rooms/$roomId/messages?limit=50")).map { it.groupValues[1] }.toList()

    /**
     * The quotes make a message that only contains the text not count.
     */
    private fun chatHas(roomId: String, text: String) = "\"$text\"" in callAs(olivia, "api/chats/$roomId?skip=0&limit=50")

    /**
     * The badge is the action view on the messages menu item; its text is null when it has none.
     */
    private fun badge() = (top.findViewById<NavigationView>(R.id.nav_host_drawer).menu.findItem(R.id.messages_graph).actionView as TextView).text?.toString()

    /** Types and sends a message; the field empties once the server has sent it back. */
    private fun sendMessage(field: Int, text: String) {
        // A room's screen sends on its socket, once signed in and in the room.
        if (field == R.id.fragment_room_details_input) joined("acme/room/")
        // Typing comes after the wait above, so the message isn't sent before the socket is in the
        // room.
        type(field, text)
        tap(send)
        // An emptied field and the text on the screen together show the message came back from the
        // server.
        waitUntil("\"$text\" sent back") { find<TextInputLayout>(field)?.editText?.text.isNullOrEmpty() && text in texts() }
    }

    /** Waits until the screen's socket has signed in and joined a stand-in room named from [channel]: what it sends before is dropped. */
    private fun joined(channel: String) =
        waitUntil("the socket in $channel") { backend.sockets!!.allClients.any { client -> client.allRooms.any { it.startsWith(channel) } } }

    private fun openRooms(user: User) {
        startUnlocked(user)
        tapMenuItem(R.id.messages_graph)
        waitForText("Fiona Family care team")
    }

    @Test
    fun m1CaregiverRoomsAndSearch() {
        openRooms(carol)
        type(R.id.room_list_search_text, "george")
        waitUntil("the search") { "George Grant care team" in texts() && "Fiona Family care team" !in texts() }
    }

    @Test
    fun m1FamilyRoomsAndSearch() {
        openRooms(frank)
        type(R.id.room_list_search_text, "olivia")
        waitUntil("the search") { "Olivia Office" in texts() && "Fiona Family care team" !in texts() }
    }

    @Test
    fun m1CaregiverRoomListTakesAPushedRoomUpdate() {
        openRooms(carol)
        // Frank posts into room mr-3001 over REST while Carol's list is shown.
        callAs(frank, "api/mobile/messaging/rooms/mr-3001/message", """{"message":"Is the visit still on?"}""")
        // A lambda, so each call reads the socket clients again.
        val inGlobalRoom = { backend.sockets!!.allClients.filter { client -> client.allRooms.any { it.startsWith("acme/user/") } } }
        // Two sockets are expected: the badge's and the list's.
        waitUntil("the badge's and the list's sockets in the global room") { inGlobalRoom().size == 2 }
        inGlobalRoom().forEach { it.sendEvent("roomUpdated") }
        waitForText("Is the visit still on?")
    }

    @Test
    fun m2CaregiverSendsAndReadsBack() {
        openRooms(carol)
        tapText("Fiona Family care team")
        waitForText("Mum has a doctor's visit on Friday at ten.")
        sendMessage(R.id.fragment_room_details_input, "I will drive her there.")
        pressBack()
        // Waits for the row, as the list loads again after going back.
        tapWhenShown("Fiona Family care team")
        waitForText("I will drive her there.")
    }

    @Test
    fun m2FamilyOpenRoomGetsAnotherUsersMessage() {
        openRooms(frank)
        tapText("Fiona Family care team")
        waitForText("Fiona enjoyed her walk today.")
        callAs(carol, "api/mobile/messaging/rooms/mr-3001/message", """{"message":"She had lunch at noon."}""")
        waitForText("She had lunch at noon.")
    }

    @Test
    fun m2AnEmptyMessageIsNotSent() {
        openRooms(frank)
        tapText("Olivia Office")
        waitForText("Your invoice for last month is ready.")
        type(R.id.fragment_room_details_input, "   ")
        tap(send)
        sendMessage(R.id.fragment_room_details_input, "Thank you")
        // Only the real message and the seed's are in the room, so the all-blank one was never
        // sent.
        assertEquals(listOf("Thank you", "Your invoice for last month is ready."), roomTexts(frank, "dm_fm-2001_of-4001"))
    }

    @Test
    fun m3CaregiverStartsAConversation() {
        openRooms(carol)
        tapMenuItem(R.id.menu_room_list_new)
        tapWhenShown("Caregivers")
        tapWhenShown("Dan Helper")
        sendMessage(R.id.fragment_room_details_input, "Can we swap Sunday?")
        pressBack()
        waitUntil("the new room in the list") { "Dan Helper" in texts() && "Can we swap Sunday?" in texts() }
    }

    @Test
    fun m3FamilyStartsAConversationWithTheOffice() {
        openRooms(frank)
        tapMenuItem(R.id.menu_room_list_new)
        tapWhenShown("Office staff")
        tapWhenShown("Nina New")
        sendMessage(R.id.fragment_room_details_input, "Hello Nina")
        // The new direct room's id pairs Frank's id with Nina's.
        assertEquals(listOf("Hello Nina"), roomTexts(frank, "dm_fm-2001_of-4003"))
    }

    @Test
    fun m4CaregiverBadgeCountsNewAndReadMessages() {
        startUnlocked(carol)
        // The two unread messages that are already there.
        waitUntil("the unread badge") { badge() == "2" }
        callAs(frank, "api/mobile/messaging/rooms/mr-3001/message", """{"message":"Is the visit still on?"}""")
        // Frank's new message makes three.
        waitUntil("the new message on the badge") { badge() == "3" }
        tapMenuItem(R.id.messages_graph)
        tapWhenShown("Fiona Family care team")
        waitForText("Is the visit still on?")
        // Opening the room reads its two unread messages, the old one and Frank's, so 3 − 2 leaves
        // 1.
        waitUntil("the read room off the badge") { badge() == "1" }
    }

    private fun chatTabs(user: User, item: Int) {
        useChat()
        startUnlocked(user)
        tapMenuItem(item)
        waitForText("Fiona Family care team")
    }

    /**
     * The tab at index 1 holds the contacts.
     */
    private fun contactsTab() = find<TabLayout>(R.id.chat_sliding_tabs)!!.getTabAt(1)!!.view.performClick()

    @Test
    fun chCaregiverChatTabsClientRoomsAndMessages() {
        chatTabs(carol, R.id.nav_chat)
        waitForText("Olivia: Please confirm your availability for next week.")
        contactsTab()
        tapWhenShown("Fiona Family")
        tapWhenShown("Fiona Family weekend shift")
        // Compared by simple name, as the class isn't imported here.
        waitUntil("the chat") { top.javaClass.simpleName == "ChatMessagesActivity" }
        pressBack()
        tapWhenShown("Fiona Family care team")
        waitForText("Thank you, we will be home.")
        assertEquals("Fiona Family care team", top.title.toString()) // the room's title, not the fixed "Chat"
        type(R.id.input_edit_text, "See you Monday.")
        // The send button is enabled only once the chat is connected, so tapping sooner would send
        // nothing.
        waitUntil("the chat's connection") { find<android.view.View>(R.id.sendButton)?.isEnabled == true }
        tap(R.id.sendButton)
        // Checked as Olivia, through the chat's REST path.
        waitUntil("the message stored") { chatHas("coc-cl-3001", "See you Monday.") }
    }

    @Test
    fun chFamilyChatTabsClientRoomsAndMessages() {
        chatTabs(frank, R.id.fragment_family_chat)
        contactsTab()
        tapWhenShown("Fiona Family")
        tapWhenShown("Fiona Family and the office")
        waitForText("Hello Frank, write here about anything in Fiona's care.")
        type(R.id.input_edit_text, "Thank you.")
        waitUntil("the chat's connection") { find<android.view.View>(R.id.sendButton)?.isEnabled == true }
        tap(R.id.sendButton)
        waitUntil("the message stored") { chatHas("fam-cl-3001", "Thank you.") }
    }

    @Test
    fun o6OfficeInboxChatTextAndSearch() {
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_central_messages)
        tapWhenShown("Fiona Family care team")
        waitForText("Thank you, we will be home.")
        sendMessage(R.id.fragment_chat_input, "The nurse visits on Tuesday.")
        pressBack()
        tapWhenShown("Fiona Family")
        waitForText("Is Carol coming at nine tomorrow?")
        sendMessage(R.id.fragment_unicom_input, "Yes, at nine.")
        pressBack()
        type(R.id.central_messages_search, "frank")
        waitUntil("the search") { "Frank Family" in texts() && "Fiona Family care team" !in texts() }
    }

    @Test
    fun o6OfficeTextWithNoSenderShowsNoName() {
        // Adds a message with no sender to thread ut-3001 before the app starts, so the thread
        // loads with it.
        backend.data.area("messages") { MessagesState(backend.data.seed) }.threads["ut-3001"]!!.messages +=
            MessagesState.Message("sms-auto", null, "Reminder: Carol comes at nine.", Instant.now(), "OUTGOING")
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_central_messages)
        tapWhenShown("Fiona Family")
        waitForText("Reminder: Carol comes at nine.")
        // "null null" would be a missing first and last name set in the text.
        assertFalse("null null" in texts())
    }

    @Test
    fun o11OfficeUserChatRoomsAndTexts() {
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_user_search)
        tap(R.id.user_search_mode_caregiver)
        type(R.id.user_search_text, "giver")
        tapWhenShown("Carol Giver")
        waitUntil("Carol's record") { top is UserActivity }
        tapMenuItem(R.id.fragment_office_messages)
        tap(R.id.messages_chat_card)
        tapWhenShown("Acme Home Care office")
        waitForText("Please confirm your availability for next week.")
        // sendMessage waits for a room only for the room screen's field, so this chat's room is
        // awaited here.
        joined("acme/room/userv2-cg-1001")
        sendMessage(R.id.fragment_chat_input, "Thanks for confirming.")
        pressBack()
        pressBack()
        tap(R.id.messages_unicom_card)
        waitForText("Thanks, I will be there.")
        // The same for the unicom thread's socket before its message is sent.
        joined("acme/unicomThread-")
        sendMessage(R.id.fragment_unicom_input, "See you Thursday.")
    }
}
