package backend

// A plain stand-in for the agency's AI assistant (the copilot) behind the backend server (see
// BackendServer.kt), which no served package can be: CaregiverAIChatApi and OfficeAiChatApi, with
// the wire names of AIChatCreationResponseModel and AIChatMessageModel (link {"url", "text"}, image
// {"url"}; ids as MongoDB's extended JSON {"$oid"}). It understands nothing: a conversation is
// started with a greeting to the account's user and kept; each message is stored with a reply built
// from it, which points to the organization's knowledge-centre article (seed key "knowledgeCenter")
// that shares the most words with the message, or says that none does.
//
// The organization's isCaregiverAIChatEnabled / isOfficeAIChatEnabled turn it on for caregivers and
// office users (403 otherwise); a conversation answers only the account that started it (404).

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

class AssistantState {
    class Conversation(val id: String, val owner: Pair<String, String>) {
        val messages = ArrayList<Map<String, Any?>>()
    }

    val conversations = LinkedHashMap<String, Conversation>()
    private var next = 1L

    /** A new 24-digit hex id, as MongoDB's ObjectId writes them. */
    fun newId(): String = "%024x".format(0x65a0000000000000L + next++)
}

internal fun BackendServer.installAssistantEndpoints() {
    fun state() = data.area("assistant") { AssistantState() }

    fun message(role: String, content: String, link: Map<String, Any?>? = null) = linkedMapOf(
        "id" to linkedMapOf("\$oid" to state().newId()),
        "role" to role,
        "content" to content,
        "timestamp" to OffsetDateTime.now().truncatedTo(ChronoUnit.MILLIS).toString(),
        "link" to link,
        "image" to null,
    )

    fun words(text: String?) = text.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.length > 3 }.toSet()

    /** The reply to [text]: the knowledge-centre article sharing most of its words, if any. */
    fun reply(organization: String, text: String): Map<String, Any?> {
        val asked = words(text)
        val article = data.seed.objectList("knowledgeCenter").firstOrNull { it.string("organization") == organization }
            ?.objectList("articles").orEmpty()
            .map { it to (words(it.string("title")) + words(it.string("summary"))).count { word -> word in asked } }
            .filter { it.second > 0 }.maxByOrNull { it.second }?.first
            ?: return message("assistant", "I found nothing in the knowledge centre about \"$text\". Please ask the office.")
        val title = article.string("title")
        return message("assistant", "About \"$text\": the knowledge centre's article \"$title\" covers it. ${article.string("summary")}",
            linkedMapOf("url" to "viv-app://com.lanvalio.features.knowledgecenter/article/${article.string("id")}", "text" to title))
    }

    for ((path, role, flag) in listOf(
        Triple("api/mobile/caregiver/ai/copilot", "CAREGIVER", "isCaregiverAIChatEnabled"),
        Triple("api/mobile/ai/copilot", "OFFICE", "isOfficeAIChatEnabled"),
    )) {
        fun account(call: BackendServer.Call): BackendData.Account {
            val account = call.account()
            if (account.role != role || call.organization.json[flag] != true) {
                throw BackendServer.ReplyException(BackendServer.error(403, "FORBIDDEN", "The assistant is not available to this user"))
            }
            return account
        }

        route("POST", path) { call ->
            val account = account(call)
            val conversation = AssistantState.Conversation(state().newId(), account.organization to account.userId)
            conversation.messages += message("assistant", "Hello ${account.json.string("firstName").orEmpty()}, what can I help you with?".replace(" ,", ","))
            state().conversations[conversation.id] = conversation
            BackendServer.ok(linkedMapOf("id" to conversation.id, "messages" to conversation.messages))
        }

        route("POST", "$path/{conversationId}") { call ->
            val account = account(call)
            val conversation = state().conversations[call.pathParams["conversationId"]]?.takeIf { it.owner == account.organization to account.userId }
                ?: return@route BackendServer.error(404, "NOT_FOUND", "No such conversation")
            val text = call.jsonObject().string("message")?.trim()
            if (text.isNullOrEmpty()) return@route BackendServer.error(400, "INVALID_PARAM", "The message is empty")
            conversation.messages += message("user", text)
            val answer = reply(account.organization, text)
            conversation.messages += answer
            BackendServer.ok(answer)
        }
    }
}
