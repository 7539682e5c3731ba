package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the office's notes
// (activity log), from com.lanvalio.core.network.api.office.NotesApi and the wire names of Note,
// NoteDetails, NoteDetailsPerson, NoteCategory, NoteComment, EditNoteForm and AddCommentForm. A note's
// categories are the organization's ACTIVITY_LOG attributes (officeUsers "attributes").
//
// Seed key "officeNotes": each note with "id", "organization", "gid", "relatedProfile" and
// "reporter" ({"userId", "profileId", "profileType", "name"}, as EditNoteForm sends them), "day"
// and "time" (when it happened, days from today), "categoryIds", "communicationType",
// "description", "creator" (an office user id), "createdDay" and "comments" ({"id", "text",
// "commenter" (a user id), "day", "time"}).
//
// The list holds the notes related to any of relatedIds, latest first, from cursor (an offset) on,
// at most limit. A create or edit needs a reporter, a related profile, a method, a text and known
// categories; a comment needs a text.

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

internal class OfficeNotes(private val zone: ZoneId, seed: List<Map<String, Any?>>) {
    val notes: MutableList<MutableMap<String, Any?>> = seed.mapTo(ArrayList()) { json ->
        fun at(day: Any?, time: Any?) =
            OfficeVisits.utc(LocalDate.now(zone).plusDays((day as? Number)?.toLong() ?: 0).atTime(LocalTime.parse(time as? String ?: "09:00")).atZone(zone))
        LinkedHashMap(json).apply {
            put("occurrenceDate", at(json["day"], json["time"]))
            put("createdDate", at(json["createdDay"] ?: json["day"], json["time"]))
            put("comments", json.objectList("comments").mapTo(ArrayList()) { comment ->
                LinkedHashMap(comment).apply { put("createdDate", at(comment["day"], comment["time"])) }
            })
        }
    }
    private var lastNumber = 9100

    fun newId(prefix: String): String {
        do lastNumber++ while (notes.any { it.string("id") == "$prefix-$lastNumber" })
        return "$prefix-$lastNumber"
    }
}

internal fun BackendServer.officeNotes(): OfficeNotes =
    data.area("officeNotes") { OfficeNotes(officeVisits().zone, data.seed.objectList("officeNotes")) }

internal fun BackendServer.installOfficeNotesEndpoints() {
    val zone = { officeVisits().zone }

    fun categories(note: Map<String, Any?>): List<Map<String, Any?>> {
        val ids = (note["categoryIds"] as? List<*>).orEmpty()
        return officeUsers().attributes.filter { it.string("id") in ids }.map {
            linkedMapOf("id" to it.string("id"), "text" to it.string("text"), "icon" to it.string("icon"), "color" to it.string("color"))
        }
    }

    /** The seed's person (client, caregiver, lead, office staff) that a note's person names, if any. */
    fun person(org: String, ref: Map<String, Any?>?): Map<String, Any?>? {
        ref ?: return null
        val id = ref.string("profileId") ?: ref.string("userId") ?: return null
        return when (ref.string("profileType")) {
            "CLIENT" -> officeClient(org, id)
            "CAREGIVER" -> data.people("caregivers", org).firstOrNull { it.string("id") == id }
            "LEAD" -> officeLead(org, id)
            "ADMIN" -> data.people("office", org).firstOrNull { it.string("id") == id }
            else -> null
        }
    }

    fun detailsPerson(org: String, ref: Map<String, Any?>?): Map<String, Any?> {
        val person = person(org, ref)
        return linkedMapOf(
            "userId" to ref?.string("userId"), "profileId" to ref?.string("profileId"),
            "profileType" to (ref?.string("profileType") ?: "NOT_IN_SYSTEM"), "firstName" to person?.string("firstName"),
            "lastName" to person?.string("lastName"), "name" to (ref?.string("name") ?: officeVisits().name(person)),
            "avatarUrl" to null, "phoneNumber" to person?.string("phone"),
        )
    }

    fun user(org: String, id: String?): Map<String, Any?> {
        val person = data.people("office", org).firstOrNull { it.string("id") == id }
            ?: data.people("caregivers", org).firstOrNull { it.string("id") == id }
        return linkedMapOf("userId" to id, "firstName" to person?.string("firstName").orEmpty(), "lastName" to person?.string("lastName").orEmpty())
    }

    fun details(org: String, note: Map<String, Any?>) = linkedMapOf(
        "id" to note.string("id"), "gid" to (note.string("gid") ?: ""),
        "relatedProfile" to detailsPerson(org, note["relatedProfile"].asObject()),
        "reporter" to detailsPerson(org, note["reporter"].asObject()),
        "occurrenceDate" to note.string("occurrenceDate"), "creator" to user(org, note.string("creator")),
        "createdDate" to note.string("createdDate"), "timeZoneId" to zone().id, "description" to note.string("description"),
        "communicationType" to note.string("communicationType"), "categories" to categories(note),
        "comments" to note.objectList("comments").map {
            linkedMapOf("id" to it.string("id"), "text" to it.string("text"), "commenter" to user(org, it.string("commenter")), "createdDate" to it.string("createdDate"))
        },
    )

    fun note(call: BackendServer.Call): MutableMap<String, Any?> =
        officeNotes().notes.firstOrNull { it.string("id") == call.pathParams["noteId"] && it.string("organization") == call.organization.domainPrefix }
            ?: throw BackendServer.ReplyException(BackendServer.error(404, "NOT_FOUND", "No note ${call.pathParams["noteId"]}"))

    /** Checks an EditNoteForm and writes it into the note. */
    fun BackendServer.Call.write(note: MutableMap<String, Any?>) {
        val form = jsonObject()
        val missing = listOf("reporter", "relatedProfile", "occurrenceDate", "communicationType").filter { form[it] == null } +
            listOf("description").filter { form.string(it).isNullOrBlank() } +
            listOf("categoryIds").filter { (form["categoryIds"] as? List<*>).isNullOrEmpty() }
        if (missing.isNotEmpty()) {
            throw BackendServer.ReplyException(BackendServer.error(400, "MISSING_REQUIRED_PARAM", "Missing: ${missing.joinToString()}"))
        }
        val known = officeUsers().attributes.filter { it.string("type") == "ACTIVITY_LOG" }.map { it.string("id") }
        val unknown = (form["categoryIds"] as List<*>).filter { it !in known }
        if (unknown.isNotEmpty()) {
            throw BackendServer.ReplyException(BackendServer.error(400, "INVALID_PARAM", "Unknown categories: ${unknown.joinToString()}"))
        }
        val occurrence = runCatching { OfficeVisits.parseTime(form.string("occurrenceDate")!!) }.getOrNull()
            ?: throw BackendServer.ReplyException(BackendServer.error(400, "INVALID_PARAM", "occurrenceDate is not a date"))
        note["reporter"] = form["reporter"]
        note["relatedProfile"] = form["relatedProfile"]
        note["occurrenceDate"] = OfficeVisits.utc(occurrence.atZoneSameInstant(zone()))
        note["categoryIds"] = form["categoryIds"]
        note["communicationType"] = form.string("communicationType")
        note["description"] = form.string("description")
    }

    route("GET", "api/mobile/office/notes") { call ->
        call.officeAccount()
        val related = call.queryValues["relatedIds"].orEmpty().toSet()
        val cursor = call.query["cursor"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 30
        val notes = officeNotes().notes.filter {
            it.string("organization") == call.organization.domainPrefix && it["relatedProfile"].asObject()?.string("profileId") in related
        }.sortedByDescending { OfficeVisits.parseTime(it.string("occurrenceDate")!!) }
        BackendServer.ok(notes.drop(cursor).take(limit).map { note ->
            val reporter = detailsPerson(call.organization.domainPrefix, note["reporter"].asObject())
            linkedMapOf(
                "id" to note.string("id"),
                "reporter" to linkedMapOf("firstName" to reporter["firstName"], "lastName" to reporter["lastName"], "name" to reporter["name"]),
                "occurrenceDate" to note.string("occurrenceDate"), "timeZoneId" to zone().id,
                "categories" to categories(note), "numComments" to note.objectList("comments").size,
            )
        })
    }

    route("GET", "api/mobile/office/notes/{noteId}") { call ->
        call.officeAccount()
        BackendServer.ok(details(call.organization.domainPrefix, note(call)))
    }

    route("POST", "api/mobile/office/notes/{noteId}/comment") { call ->
        val account = call.officeAccount()
        val note = note(call)
        val text = call.jsonObject().string("text")?.trim()
        if (text.isNullOrEmpty()) return@route BackendServer.error(400, "MISSING_REQUIRED_PARAM", "text is required")
        @Suppress("UNCHECKED_CAST")
        (note["comments"] as MutableList<Any?>).add(
            linkedMapOf("id" to officeNotes().newId("nc"), "text" to text, "commenter" to account.userId, "createdDate" to OfficeVisits.utc(ZonedDateTime.now(zone())))
        )
        BackendServer.ok(details(call.organization.domainPrefix, note))
    }

    route("PUT", "api/mobile/office/notes/{noteId}") { call ->
        call.officeAccount()
        val note = note(call)
        val edited = LinkedHashMap(note)
        call.write(edited)
        note.putAll(edited)
        BackendServer.ok(details(call.organization.domainPrefix, note))
    }

    route("POST", "api/mobile/office/notes") { call ->
        val account = call.officeAccount()
        val note = linkedMapOf<String, Any?>(
            "id" to officeNotes().newId("nt"), "organization" to call.organization.domainPrefix, "creator" to account.userId,
            "createdDate" to OfficeVisits.utc(ZonedDateTime.now(zone())), "comments" to ArrayList<Any?>(),
        )
        call.write(note)
        note["gid"] = account.json.string("primaryGeoId")
        officeNotes().notes.add(note)
        BackendServer.ok(details(call.organization.domainPrefix, note))
    }
}
