package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): messages, chat rooms,
// the office's agency inbox and its text (SMS) threads, over HTTP and socket.io. Written from the
// app's MessagesApi, ChatApi, OfficeChatApi, UnicomApi and CentralMessagesApi, the wire names of
// their Moshi adapters, and the events its socket.io clients emit and listen for.
//
// Seed key "messages":
//   "rooms": message rooms (MessagesApi), each with "id", "title" (none for a private room, which
//       each member sees under the other's name), "clientId", "members" (user ids), "private",
//       "createdDay", "messages" ({"from", "text", "day", "time"}), "read" (how many of its messages
//       each member has read).
//   "composeTypes": what a new conversation may be started with ({"id", "roomType", "title",
//       "subtitle", "contacts": the kind of people offered}); every care-team room of the user is
//       offered too. A contact's room is the private room of the two, made when first opened.
//   "chatRooms": chat rooms (ChatApi, OfficeChatApi), each with "id", "title", "description",
//       "section" (group, family or the organization's), "type" (support, careteam or custom),
//       "clientId", "members", "createdDay", "messages", "read".
//   "unicomThreads": text threads with a client's, caregiver's or lead's phone ({"id", "type",
//       "profileId", "name", "description", "phoneNumber", "status", "messages": {"direction",
//       "from", "text", "day", "time"}, "opened": how many of its messages the office has read}).
// Reading a room's first page marks it read for the reader; a message sent over socket.io is stored,
// sent to the room's open screens, counted unread for its other members and pushed to their badges.

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

internal class MessagesState(seed: Map<String, Any?>) {

    class Message(
        val id: String,
        val from: String?,
        val text: String,
        val at: Instant,
        val direction: String? = null,
    )

    class Room(json: Map<String, Any?>, val chat: Boolean) {
        val id: String = json.string("id")!!
        val title: String? = json.string("title")
        val description: String? = json.string("description")
        val section: String? = json.string("section")
        val type: String? = json.string("type")
        val clientId: String? = json.string("clientId")
        val private: Boolean = json["private"] == true
        val members: MutableList<String> = (json["members"] as? List<*>).orEmpty().map { it as String }.toMutableList()
        val createdAt: Instant = at(json["createdDay"], null)
        val messages = ArrayList<Message>()
        val read = HashMap<String, Int>()

        fun unread(userId: String) = messages.drop(read[userId] ?: 0).count { it.from != userId }
    }

    class Thread(json: Map<String, Any?>) {
        val id: String = json.string("id")!!
        val type: String = json.string("type")!!
        val profileId: String = json.string("profileId")!!
        val name: String = json.string("name")!!
        val description: String = json.string("description").orEmpty()
        val phoneNumber: String = json.string("phoneNumber")!!
        val status: String = json.string("status") ?: "OPEN"
        val messages = ArrayList<Message>()
        var opened: Int = (json["opened"] as? Number)?.toInt() ?: 0
        var openedAt: Instant? = null

        fun unread() = messages.drop(opened).count { it.direction == "INCOMING" }
    }

    private var nextId = 1
    fun newId(prefix: String) = "$prefix-${nextId++}"

    val rooms = LinkedHashMap<String, Room>()
    val threads = LinkedHashMap<String, Thread>()
    val composeTypes: List<Map<String, Any?>>

    init {
        val area = seed["messages"].asObject().orEmpty()
        for ((key, chat) in listOf("rooms" to false, "chatRooms" to true)) {
            for (json in area.objectList(key)) {
                val room = Room(json, chat)
                json.objectList("messages").forEach {
                    room.messages += Message(newId("msg"), it.string("from"), it.string("text")!!, at(it["day"], it.string("time")))
                }
                json["read"].asObject().orEmpty().forEach { (user, count) -> room.read[user] = (count as Number).toInt() }
                rooms[room.id] = room
            }
        }
        for (json in area.objectList("unicomThreads")) {
            val thread = Thread(json)
            json.objectList("messages").forEach {
                thread.messages += Message(
                    newId("sms"), it.string("from"), it.string("text")!!, at(it["day"], it.string("time")), it.string("direction")
                )
            }
            threads[thread.id] = thread
        }
        composeTypes = area.objectList("composeTypes")
    }

    companion object {
        /** A seed date: days from today and a local time (the start of the day without one). */
        fun at(day: Any?, time: String?): Instant =
            LocalDate.now().plusDays((day as? Number)?.toLong() ?: 0)
                .atTime(time?.let { LocalTime.parse(it) } ?: LocalTime.MIDNIGHT)
                .atZone(ZoneId.systemDefault()).toInstant()
    }
}

internal fun BackendServer.installMessagesEndpoints() {
    fun state() = data.area("messages") { MessagesState(data.seed) }

    // ---- people -------------------------------------------------------------------------------

    /** A user's first and last name and role: a caregiver, client or office person, or an account. */
    fun person(userId: String?): Triple<String, String, String>? {
        for ((kind, role) in listOf("caregivers" to "caregiver", "office" to "admin", "clients" to "client")) {
            data.person(kind, userId ?: return null)?.let {
                return Triple(it.string("firstName").orEmpty(), it.string("lastName").orEmpty(), role)
            }
        }
        val account = data.users.asSequence().flatMap { it.accounts }.firstOrNull { it.userId == userId } ?: return null
        return Triple(account.json.string("firstName").orEmpty(), account.json.string("lastName").orEmpty(), "user")
    }

    fun name(userId: String?) = person(userId)?.let { "${it.first} ${it.second}".trim() } ?: "Unknown"
    fun initials(title: String) = title.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
    fun iso(instant: Instant?) = instant?.truncatedTo(ChronoUnit.MILLIS)?.toString()

    // ---- rooms --------------------------------------------------------------------------------

    /** The room of that id that the account is a member of; a private room of two is made on first use. */
    fun room(id: String, account: BackendData.Account): MessagesState.Room? {
        val state = state()
        // Office staff may open any chat room of the organization; a room's other users, their own.
        state.rooms[id]?.let { return if (account.userId in it.members || (it.chat && account.role == "OFFICE")) it else null }
        val pair = id.removePrefix("dm_").split('_')
        if (!id.startsWith("dm_") || pair.size != 2 || account.userId !in pair || pair.any { person(it) == null }) return null
        val room = MessagesState.Room(mapOf("id" to id, "members" to pair, "private" to true), chat = false)
        state.rooms[id] = room
        return room
    }

    fun roomOf(call: BackendServer.Call): MessagesState.Room =
        room(call.pathParams["roomId"] ?: call.pathParams["rid"]!!, call.account())
            ?: throw BackendServer.ReplyException(BackendServer.error(404, "NOT_FOUND", "No such room"))

    fun title(room: MessagesState.Room, viewer: String) =
        room.title ?: room.members.filter { it != viewer }.joinToString(", ") { name(it) }

    fun lastDate(room: MessagesState.Room) = room.messages.lastOrNull()?.at ?: room.createdAt

    fun unreadTotal(account: BackendData.Account) =
        state().rooms.values.filter { !it.chat && account.userId in it.members }.sumOf { it.unread(account.userId) }

    fun userChannel(org: String, userId: String) = "$org/user/$userId"
    fun roomChannel(org: String, roomId: String) = "$org/room/$roomId"

    /** Tells the user's badges (the global room of each of their open screens) the unread count. */
    fun pushUnreadCount(account: BackendData.Account) {
        sockets?.getRoomOperations(userChannel(account.organization, account.userId))
            ?.sendEvent("unreadCount", mapOf("unreadCount" to unreadTotal(account)))
    }

    fun markRead(room: MessagesState.Room, account: BackendData.Account) {
        if (room.read[account.userId] == room.messages.size) return
        room.read[account.userId] = room.messages.size
        if (!room.chat) pushUnreadCount(account)
    }

    /** A message as the socket.io clients read it (rid, uid, ufn, uln, message, d). */
    fun messageEvent(room: MessagesState.Room, message: MessagesState.Message): Map<String, Any?> {
        val person = person(message.from)
        return linkedMapOf(
            "_id" to message.id,
            "rid" to room.id,
            "uid" to message.from,
            "ufn" to person?.first.orEmpty(),
            "uln" to person?.second.orEmpty(),
            "message" to message.text,
            "type" to "Text",
            "d" to iso(message.at),
            "lastEditTimestamp" to null,
        )
    }

    /** Stores a message, sends it to the room's open screens and counts it unread for the others. */
    fun post(room: MessagesState.Room, account: BackendData.Account, text: String): MessagesState.Message {
        val message = MessagesState.Message(state().newId("msg"), account.userId, text, Instant.now().truncatedTo(ChronoUnit.MILLIS))
        room.messages += message
        room.read[account.userId] = room.messages.size
        val io = sockets
        val channel = roomChannel(account.organization, room.id)
        val watching = io?.getRoomOperations(channel)?.clients.orEmpty().mapNotNull { it.get<BackendData.Account>(BackendServer.ACCOUNT)?.userId }
        io?.getRoomOperations(channel)?.sendEvent("message", messageEvent(room, message))
        for (member in room.members.filter { it != account.userId }) {
            val other = data.account(account.organization, member) ?: continue
            if (member in watching) room.read[member] = room.messages.size
            if (!room.chat) pushUnreadCount(other)
        }
        return message
    }

    // ---- MessagesApi --------------------------------------------------------------------------

    fun roomJson(room: MessagesState.Room, viewer: String): LinkedHashMap<String, Any?> {
        val title = title(room, viewer)
        return linkedMapOf(
            "roomId" to room.id,
            "title" to title,
            "subtitle" to room.messages.lastOrNull()?.text,
            "initials" to initials(title),
            "imageUrl" to null,
            "isPrivate" to room.private,
            "lastMessageDate" to iso(room.messages.lastOrNull()?.at),
            "createdDate" to iso(room.createdAt),
            "unreadCount" to room.unread(viewer),
        )
    }

    route("GET", "api/mobile/messaging/rooms") { call ->
        val account = call.account()
        val cursor = call.query["cursor"]?.takeIf { it.isNotEmpty() }?.let { OffsetDateTime.parse(it).toInstant() } ?: Instant.now()
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        val search = call.query["searchString"]?.trim().orEmpty()
        val rooms = state().rooms.values
            .filter { !it.chat && account.userId in it.members && lastDate(it) < cursor }
            .filter { search.isEmpty() || title(it, account.userId).contains(search, ignoreCase = true) }
            .sortedByDescending { lastDate(it) }
            .take(limit)
        BackendServer.ok(mapOf("rooms" to rooms.map { roomJson(it, account.userId) }))
    }

    route("GET", "api/mobile/messaging/unread-count") { call ->
        BackendServer.ok(mapOf("unreadCount" to unreadTotal(call.account())))
    }

    route("GET", "api/mobile/messaging/rooms/{roomId}") { call ->
        val account = call.account()
        val room = roomOf(call)
        val json = roomJson(room, account.userId)
        json.remove("initials")
        json.remove("lastMessageDate")
        json["lastInteractionDate"] = iso(lastDate(room))
        json["participants"] = room.members.map { member ->
            val person = person(member)
            linkedMapOf(
                "userId" to member,
                "modelId" to member,
                "title" to name(member),
                "subtitle" to person?.third,
                "initials" to initials(name(member)),
                "imageUrl" to null,
                "lastLoginDate" to null,
            )
        }
        BackendServer.ok(json)
    }

    route("GET", "api/mobile/messaging/rooms/{roomId}/messages") { call ->
        val account = call.account()
        val room = roomOf(call)
        val limit = call.query["limit"]?.toIntOrNull() ?: 25
        val before = call.query["lastMessageDate"]?.takeIf { it.isNotEmpty() }?.let { OffsetDateTime.parse(it).toInstant() }
        val after = call.query["direction"] == "ASC"
        val page = when {
            before == null -> room.messages.takeLast(limit).reversed()
            after -> room.messages.filter { it.at > before }.take(limit)
            else -> room.messages.filter { it.at < before }.takeLast(limit).reversed()
        }
        val lastRead = room.messages.getOrNull((room.read[account.userId] ?: 0) - 1)?.at
        if (before == null) markRead(room, account)
        BackendServer.ok(
            linkedMapOf(
                "messages" to page.map { message ->
                    val person = person(message.from)
                    linkedMapOf(
                        "id" to message.id,
                        "from" to linkedMapOf(
                            "id" to message.from,
                            "imageUrl" to null,
                            "firstName" to person?.first,
                            "lastName" to person?.second,
                            "initials" to initials(name(message.from)),
                        ),
                        "text" to message.text,
                        "textType" to "text",
                        "sentDate" to iso(message.at),
                        "updatedDate" to null,
                    )
                },
                "lastInteractionDate" to iso(lastRead),
            )
        )
    }

    route("POST", "api/mobile/messaging/rooms/{roomId}/message") { call ->
        val account = call.account()
        val room = roomOf(call)
        val text = call.jsonObject().string("message")
        if (text.isNullOrBlank()) return@route BackendServer.error(400, "MISSING_REQUIRED_PARAM", "message is required")
        val message = post(room, account, text)
        val person = person(account.userId)
        BackendServer.ok(
            linkedMapOf(
                "id" to message.id,
                "from" to linkedMapOf("id" to account.userId, "imageUrl" to null, "firstName" to person?.first, "lastName" to person?.second, "initials" to null),
                "text" to message.text,
                "textType" to "text",
                "sentDate" to iso(message.at),
                "updatedDate" to null,
            )
        )
    }

    route("GET", "api/mobile/messaging/compose/types") { call ->
        val account = call.account()
        val careTeams = state().rooms.values.filter { !it.chat && it.clientId != null && account.userId in it.members }.map {
            linkedMapOf(
                "id" to it.clientId, "roomType" to "CARE_TEAM", "roomId" to it.id, "title" to it.title,
                "subtitle" to it.description, "imageUrl" to null, "initials" to initials(it.title.orEmpty()),
            )
        }
        val types = state().composeTypes.map {
            linkedMapOf(
                "id" to it.string("id"), "roomType" to it.string("roomType"), "roomId" to null, "title" to it.string("title"),
                "subtitle" to it.string("subtitle"), "imageUrl" to null, "initials" to initials(it.string("title").orEmpty()),
            )
        }
        BackendServer.ok(types + careTeams)
    }

    route("GET", "api/mobile/messaging/compose/contacts") { call ->
        val account = call.account()
        val type = state().composeTypes.firstOrNull { it.string("id") == call.query["typeId"] }
            ?: state().composeTypes.firstOrNull { it.string("roomType") == call.query["type"] }
            ?: return@route BackendServer.error(404, "NOT_FOUND", "No such compose type")
        val search = call.query["searchString"]?.trim().orEmpty()
        val contacts = data.people(type.string("contacts").orEmpty(), account.organization)
            .filter { it.string("id") != account.userId }
            .map { it to "${it.string("firstName")} ${it.string("lastName")}" }
            .filter { (_, title) -> search.isEmpty() || title.contains(search, ignoreCase = true) }
            .map { (person, title) ->
                val id = person.string("id")!!
                linkedMapOf(
                    "title" to title,
                    "subtitle" to type.string("title"),
                    "userId" to id,
                    "modelId" to id,
                    "modelType" to type.string("roomType"),
                    "phoneNumber" to person.string("phone"),
                    "imageUrl" to null,
                    "roomId" to "dm_" + listOf(account.userId, id).sorted().joinToString("_"),
                    "initials" to initials(title),
                )
            }
        BackendServer.ok(mapOf("contacts" to contacts))
    }

    // ---- ChatApi and OfficeChatApi --------------------------------------------------------------

    fun chatRooms(account: BackendData.Account) = state().rooms.values.filter { it.chat && account.userId in it.members }

    fun lastMessageJson(message: MessagesState.Message?, dateKey: String, short: Boolean) = message?.let {
        val person = person(it.from)
        linkedMapOf(
            "uid" to it.from,
            (if (short) "fn" else "ufn") to person?.first.orEmpty(),
            (if (short) "ln" else "uln") to person?.second.orEmpty(),
            "message" to it.text,
            dateKey to iso(it.at),
        )
    }

    route("GET", "api/chats/rooms/personal/v2") { call ->
        val account = call.account()
        val recent = chatRooms(account).filter { it.messages.isNotEmpty() }.sortedByDescending { lastDate(it) }.map {
            linkedMapOf(
                "rid" to it.id,
                "title" to it.title,
                "lastMessage" to lastMessageJson(it.messages.last(), "d", short = false),
                "read" to (it.unread(account.userId) == 0),
            )
        }
        BackendServer.ok(recent)
    }

    route("GET", "api/chats/rooms/v2") { call ->
        val account = call.account()
        val rooms = chatRooms(account)
        // A client's rooms are listed under the client; the others are opened directly.
        val clients = rooms.mapNotNull { it.clientId }.distinct().map { clientId ->
            linkedMapOf("rid" to rooms.first { it.clientId == clientId }.id, "title" to name(clientId), "description" to null, "cid" to clientId)
        }
        val direct = rooms.filter { it.clientId == null }.map {
            linkedMapOf("rid" to it.id, "title" to it.title, "description" to it.description, "cid" to null)
        }
        BackendServer.ok(clients + direct)
    }

    route("GET", "api/chats/roomsByClient/{cid}/v3") { call ->
        val account = call.account()
        BackendServer.ok(chatRooms(account).filter { it.clientId == call.pathParams["cid"] }.map {
            linkedMapOf(
                "rid" to it.id, "title" to it.title, "section" to it.section,
                "description" to it.description, "unread" to (it.unread(account.userId) > 0),
            )
        })
    }

    route("GET", "api/chats/rooms/{rid}") { call ->
        val room = roomOf(call)
        BackendServer.ok(mapOf("users" to room.members.map {
            linkedMapOf(
                "uid" to it, "fn" to person(it)?.first, "ln" to person(it)?.second, "role" to person(it)?.third,
                "d" to linkedMapOf("left" to null, "disconnected" to null),
            )
        }))
    }

    // Both the chat screens (skip, limit) and the office's (skip, lim) read a room's messages here,
    // oldest first, the newest page first: skip counts from the newest.
    route("GET", "api/chats/{rid}") { call ->
        val account = call.account()
        val room = roomOf(call)
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = (call.query["limit"] ?: call.query["lim"])?.toIntOrNull() ?: 25
        val end = (room.messages.size - skip).coerceAtLeast(0)
        val page = room.messages.subList((end - limit).coerceAtLeast(0), end)
        if (skip == 0) markRead(room, account)
        BackendServer.ok(page.map { messageEvent(room, it).filterKeys { key -> key != "lastEditTimestamp" } })
    }

    route("GET", "api/mobile/office/message/chat/rooms/{type}/{profileId}") { call ->
        val account = call.account()
        val profileId = call.pathParams["profileId"]
        val rooms = state().rooms.values.filter {
            it.chat && if (call.pathParams["type"] == "CLIENT") it.clientId == profileId else profileId in it.members
        }
        fun section(type: String) = rooms.filter { (it.type ?: "custom") == type }.map {
            linkedMapOf(
                "rid" to it.id,
                "title" to it.title,
                "description" to it.description,
                "lastMessage" to lastMessageJson(it.messages.lastOrNull(), "date", short = true),
                "hasRead" to (it.unread(account.userId) == 0),
                "mobileAppNotSetUp" to false,
            )
        }
        BackendServer.ok(mapOf("support" to section("support"), "careteam" to section("careteam"), "custom" to section("custom")))
    }

    // ---- CentralMessagesApi and UnicomApi -----------------------------------------------------

    fun threadOf(call: BackendServer.Call) = state().threads[call.pathParams["threadId"]]
        ?: throw BackendServer.ReplyException(BackendServer.error(404, "NOT_FOUND", "No such thread"))

    fun smsJson(thread: MessagesState.Thread, message: MessagesState.Message) = linkedMapOf(
        "_id" to message.id,
        "threadId" to thread.id,
        "type" to "Text",
        "direction" to message.direction,
        "actor" to message.from?.let { linkedMapOf("aid" to it, "fn" to person(it)?.first, "ln" to person(it)?.second) },
        "fromPhoneNumber" to if (message.direction == "INCOMING") thread.phoneNumber else null,
        "message" to message.text,
        "date" to iso(message.at),
    )

    fun inbox(account: BackendData.Account): List<Map<String, Any?>> {
        val chats = chatRooms(account).map {
            lastDate(it) to linkedMapOf(
                "id" to it.id, "type" to "CHAT", "title" to it.title, "subtitle" to it.messages.lastOrNull()?.text,
                "date" to iso(lastDate(it)), "unreadCount" to it.unread(account.userId), "avatarUrl" to null,
            )
        }
        val texts = state().threads.values.map {
            (it.messages.lastOrNull()?.at ?: Instant.EPOCH) to linkedMapOf(
                "id" to it.id, "type" to "TEXT", "title" to it.name, "subtitle" to it.messages.lastOrNull()?.text,
                "date" to iso(it.messages.lastOrNull()?.at), "unreadCount" to it.unread(), "avatarUrl" to null,
            )
        }
        return (chats + texts).sortedByDescending { it.first }.map { it.second }
    }

    route("GET", "api/mobile/office/message/threads/search") { call ->
        val account = call.account()
        val text = call.query["text"]?.trim().orEmpty()
        val items = inbox(account).filter {
            text.isEmpty() || listOf(it["title"], it["subtitle"]).any { value -> (value as String?)?.contains(text, ignoreCase = true) == true }
        }
        BackendServer.ok(items.take(call.query["limit"]?.toIntOrNull() ?: items.size))
    }

    route("GET", "api/mobile/office/message/unreadCount/thread") { call ->
        BackendServer.ok(mapOf("unreadCount" to inbox(call.account()).count { (it["unreadCount"] as Int) > 0 }))
    }

    route("GET", "api/mobile/office/message/unicom/client/{clientId}/threads") { call ->
        call.account()
        BackendServer.ok(state().threads.values.filter { it.type == "CLIENT" && it.profileId == call.pathParams["clientId"] }.map {
            linkedMapOf("name" to it.name, "description" to it.description, "threadId" to it.id, "avatarUrl" to null)
        })
    }

    route("GET", "api/mobile/office/message/unicom/thread/{type}/{profileId}") { call ->
        call.account()
        val thread = state().threads.values.firstOrNull { it.type == call.pathParams["type"] && it.profileId == call.pathParams["profileId"] }
            ?: return@route BackendServer.error(404, "NOT_FOUND", "No text thread for this profile")
        BackendServer.ok(
            linkedMapOf(
                "type" to thread.type, "threadId" to thread.id, "name" to thread.name, "phoneNumber" to thread.phoneNumber,
                "lastOpenedAt" to iso(thread.openedAt), "status" to thread.status, "unreadCount" to thread.unread(),
                "messagesCountSinceLastOpened" to thread.messages.size - thread.opened,
            )
        )
    }

    route("POST", "api/unicom/threads/{threadId}/messages") { call ->
        call.account()
        val thread = threadOf(call)
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = call.query["lim"]?.toIntOrNull() ?: 25
        val end = (thread.messages.size - skip).coerceAtLeast(0)
        if (skip == 0) {
            thread.opened = thread.messages.size
            thread.openedAt = Instant.now()
        }
        BackendServer.ok(thread.messages.subList((end - limit).coerceAtLeast(0), end).map { smsJson(thread, it) })
    }

    // ---- socket.io events -------------------------------------------------------------------------

    onSocket("joinChatGlobalRoom") { socket ->
        socket.client.joinRoom(userChannel(socket.account!!.organization, socket.account!!.userId))
    }
    onSocket("leaveChatGlobalRoom") { socket ->
        socket.client.leaveRoom(userChannel(socket.account!!.organization, socket.account!!.userId))
    }
    onSocket("getUnreadCount") { socket ->
        socket.client.sendEvent("unreadCount", mapOf("unreadCount" to unreadTotal(socket.account!!)))
    }
    onSocket("joinRoom") { socket ->
        val account = socket.account!!
        val room = (socket.data as? String)?.let { room(it, account) } ?: return@onSocket
        socket.client.joinRoom(roomChannel(account.organization, room.id))
    }
    onSocket("leaveRoom") { socket ->
        (socket.data as? String)?.let { socket.client.leaveRoom(roomChannel(socket.account!!.organization, it)) }
    }
    onSocket("message") { socket ->
        val account = socket.account!!
        val body = socket.data.asObject() ?: (socket.data as? String)?.let { Json.parse(it).asObject() } ?: return@onSocket
        val room = body.string("roomId")?.let { room(it, account) } ?: return@onSocket
        val text = body.string("message")?.trim()
        if (!text.isNullOrEmpty()) post(room, account, text)
    }
    for (event in listOf("startTyping", "stopTyping")) {
        onSocket(event) { socket ->
            val account = socket.account!!
            val roomId = socket.data as? String ?: return@onSocket
            val person = person(account.userId)
            sockets?.getRoomOperations(roomChannel(account.organization, roomId))?.sendEvent(
                event, mapOf("room" to roomId, "ufn" to person?.first, "uln" to person?.second), socket.client
            )
        }
    }
    onSocket("joinThreadChannel") { socket ->
        val threadId = (socket.data as? String)?.removePrefix("unicomThread-") ?: return@onSocket
        if (socket.account!!.role == "OFFICE" && threadId in state().threads) {
            socket.client.joinRoom("${socket.account!!.organization}/unicomThread-$threadId")
        }
    }
    onSocket("leaveThreadChannel") { socket ->
        (socket.data as? String)?.let { socket.client.leaveRoom("${socket.account!!.organization}/$it") }
    }
    onSocket("mobileUnicomSendMessage") { socket ->
        val account = socket.account!!
        val body = socket.data.asObject() ?: return@onSocket
        val thread = state().threads[body.string("threadId")] ?: return@onSocket
        val text = body.string("message")?.trim()
        if (account.role != "OFFICE" || text.isNullOrEmpty()) return@onSocket
        val message = MessagesState.Message(state().newId("sms"), account.userId, text, Instant.now().truncatedTo(ChronoUnit.MILLIS), "OUTGOING")
        thread.messages += message
        thread.opened = thread.messages.size
        sockets?.getRoomOperations("${account.organization}/unicomThread-${thread.id}")?.sendEvent("messageCreated", smsJson(thread, message))
    }
}
