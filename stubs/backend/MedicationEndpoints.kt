package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the medication
// administration record (MAR) of a visit's client, from the app's MedicationApi
// (com.lanvalio.core.network.api.caregiver) and the wire names of its Moshi adapters
// (VisitMedicationSchedule, Scheduled/AsNeeded/EmergencyMedicationRecord, MedicationInfo, MARTimes,
// the administrations and the submissions under network/mar/requests).
//
// Seed key "medications":
//   "clients": each client's "medications" (MedicationInfo's wire form) with "schedule" (SCHEDULED or
//       ASNEEDED) and, for scheduled ones, the local "times" of each day's doses.
//   "administrations": doses already recorded: "medication", "day" (days from today), "time", "result"
//       (AdministrationResult, or CONNECTED for an as-needed dose with "reason", "dose", "approverName",
//       "approvalNotes"), "comments".
//   "drugNotes": the notes (HTML) by drug code (the medication's ndc, or its gfc when it has none); "images": the keys of
//       each medication's images in the organization's bucket (seed key "files" holds them), answered as their URLs on this server.
// A visit's schedule holds its day's doses (in the visit's client's times); a recorded dose shows in it
// with its result, an emergency dose as a record of that visit's client, a follow-up under its dose.

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class MedicationState(val data: BackendData) {
    private val seed: Map<String, Any?> = data.seed["medications"].asObject().orEmpty()
    val zone: ZoneId = ZoneId.systemDefault()
    val medications: Map<String, List<Map<String, Any?>>> =
        seed.objectList("clients").associate { it.string("client")!! to it.objectList("medications") }
    val drugNotes: Map<String, Any?> = seed["drugNotes"].asObject().orEmpty()
    val images: Map<String, Any?> = seed["images"].asObject().orEmpty()

    /** Recorded doses: scheduled ones by their administration id, as-needed and emergency ones in order. */
    val scheduled = LinkedHashMap<String, MutableMap<String, Any?>>()
    val asNeeded: MutableList<MutableMap<String, Any?>> = ArrayList()
    val emergency: MutableList<MutableMap<String, Any?>> = ArrayList()
    val failedAsNeeded: MutableList<Map<String, Any?>> = ArrayList()
    private var nextId = 1

    init {
        for (dose in seed.objectList("administrations")) {
            val medication = medication(dose.string("medication")) ?: continue
            val at = LocalDate.now(zone).plusDays((dose["day"] as? Number)?.toLong() ?: 0).atTime(LocalTime.parse(dose.string("time")))
            if (medication["schedule"] == "SCHEDULED") {
                scheduled[administrationId(medication.string("_id")!!, at)] = details(at, dose.string("result")!!, dose.string("comments"))
            } else {
                asNeeded += linkedMapOf("_id" to newId(), "medicationId" to medication["_id"], "administrationDate" to times(at),
                    "reason" to dose["reason"], "dose" to dose["dose"],
                    "approval" to linkedMapOf("approverName" to dose["approverName"], "notes" to dose["approvalNotes"]),
                    "comments" to dose["comments"], "followUps" to ArrayList<Any?>())
            }
        }
    }

    fun newId() = "adm-new-${nextId++}"

    fun medication(id: String?) = medications.values.flatten().firstOrNull { it["_id"] == id }

    fun administrationId(medicationId: String, at: LocalDateTime) =
        "adm-$medicationId-${at.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm"))}"

    /** MARTimes' wire form of a local time in the stand-in's zone. */
    fun times(at: LocalDateTime) = linkedMapOf(
        "utcDateTime" to at.atZone(zone).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        "localDateTime" to at.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
    )

    fun details(at: LocalDateTime, result: String, comments: String?): MutableMap<String, Any?> = linkedMapOf(
        "administrationDate" to times(at), "administrationResult" to result, "comments" to comments, "followUps" to ArrayList<Any?>(),
    )

    private fun info(medication: Map<String, Any?>) = linkedMapOf<String, Any?>(
        "_id" to medication["_id"], "name" to medication["name"], "strength" to medication["strength"], "form" to medication["form"],
        "route" to medication["route"], "dose" to medication["dose"], "icon" to medication["icon"], "gfc" to medication["gfc"],
        "ndc" to medication["ndc"], "description" to medication["description"], "instructions" to medication["instructions"],
    )

    private fun sameDay(times: Any?, day: LocalDate) = times.asObject()?.string("localDateTime")?.startsWith(day.toString()) == true

    /** VisitMedicationSchedule's wire form for a client on a day, with the emergency doses of the visit. */
    fun schedule(client: String, day: LocalDate, visitId: String): Map<String, Any?> {
        val own = medications[client].orEmpty()
        return linkedMapOf(
            "scheduled" to own.filter { it["schedule"] == "SCHEDULED" }.map { medication ->
                val id = medication.string("_id")!!
                linkedMapOf("administrationType" to "SCHEDULED", "medication" to info(medication),
                    "administrations" to (medication["times"] as? List<*>).orEmpty().map { time ->
                        val at = day.atTime(LocalTime.parse(time.toString()))
                        val administrationId = administrationId(id, at)
                        linkedMapOf("_id" to administrationId, "scheduledDate" to times(at), "dose" to (medication["dose"] ?: ""),
                            "instructions" to (medication["instructions"] ?: ""), "administrationDetails" to scheduled[administrationId])
                    })
            },
            "asNeeded" to own.filter { it["schedule"] == "ASNEEDED" }.map { medication ->
                linkedMapOf("administrationType" to "ASNEEDED", "medication" to info(medication),
                    "administrations" to asNeeded.filter { it["medicationId"] == medication["_id"] && sameDay(it["administrationDate"], day) }
                        .map { it - "medicationId" })
            },
            "emergency" to emergency.filter { it["visitId"] == visitId }.map { it - "visitId" },
        )
    }

    /** Every recorded dose that a follow-up can be added to, by its id. */
    fun followUpsOf(administrationId: String): MutableList<Any?>? {
        val dose = scheduled[administrationId] ?: asNeeded.firstOrNull { it["_id"] == administrationId }
            ?: emergency.map { it["administration"].asMutable() }.firstOrNull { it["_id"] == administrationId }
        @Suppress("UNCHECKED_CAST")
        return dose?.get("followUps") as? MutableList<Any?>
    }
}

internal fun BackendServer.installMedicationEndpoints() {
    fun mar() = data.area("medications") { MedicationState(data) }
    fun fail(status: Int, code: String, message: String): Nothing = throw BackendServer.ReplyException(apiError(status, code, message))
    fun required(body: Map<String, Any?>, name: String): String =
        body.string(name)?.takeIf { it.isNotBlank() } ?: fail(400, "INVALID_PARAM", "$name is required")
    fun localTime(text: String): LocalDateTime = try {
        LocalDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME)
    } catch (e: Exception) {
        fail(400, "INVALID_PARAM", "Not a date and time: $text")
    }

    /** The visit's client and day, from the caregiver's visits (CaregiverVisitEndpoints.kt). */
    fun visit(call: BackendServer.Call, id: String?): Pair<String, LocalDate> {
        call.account()
        val visit = caregiverVisits().visit(id) ?: fail(404, "NOT_FOUND", "No visit $id")
        return visit.client to visit.start.toLocalDate()
    }

    route("GET", "api/mobile/medications") { call ->
        val visitId = call.query["visitId"]
        val (client, day) = visit(call, visitId)
        BackendServer.ok(mar().schedule(client, day, visitId!!))
    }
    route("POST", "api/mobile/medications/administrations") { call ->
        call.account()
        val body = call.jsonObject()
        val medication = mar().medication(body.string("medicationId")) ?: fail(404, "NOT_FOUND", "No medication ${body["medicationId"]}")
        val result = required(body, "administrationResult")
        when {
            body.containsKey("scheduledAdministrationId") -> {
                val id = required(body, "scheduledAdministrationId")
                if (!id.startsWith("adm-${medication["_id"]}-")) fail(404, "NOT_FOUND", "No scheduled dose $id of ${medication["name"]}")
                if (mar().scheduled.containsKey(id)) fail(409, "ALREADY_RECORDED", "This dose has already been recorded")
                if (result !in listOf("MISSED", "REFUSED", "ADMINISTERED", "NOTAPPLICABLE")) fail(400, "INVALID_PARAM", "Unknown result $result")
                mar().scheduled[id] = mar().details(localTime(required(body, "administrationDate")), result, body.string("comments"))
            }
            body.containsKey("approval") -> {
                val approval = body["approval"].asObject() ?: fail(400, "INVALID_PARAM", "approval is required")
                mar().asNeeded += linkedMapOf("_id" to mar().newId(), "medicationId" to medication["_id"],
                    "administrationDate" to mar().times(localTime(required(body, "administrationDate"))),
                    "reason" to required(body, "reason"), "dose" to required(body, "dose"),
                    "approval" to linkedMapOf("approverName" to required(approval, "approverName"), "notes" to required(approval, "notes")),
                    "comments" to body.string("comments"), "followUps" to ArrayList<Any?>())
            }
            else -> mar().failedAsNeeded += linkedMapOf("medicationId" to medication["_id"], "reason" to body.string("reason"),
                "administrationDate" to required(body, "administrationDate"), "administrationResult" to result)
        }
        BackendServer.Reply(200)
    }
    route("POST", "api/mobile/medications/administrations/{clientId}/emergency") { call ->
        call.account()
        val client = call.pathParams["clientId"]!!
        if (data.person("clients", client) == null) fail(404, "NOT_FOUND", "No client $client")
        val body = call.jsonObject()
        val at = localTime(required(body, "administrationDate"))
        // The visit of the client that the caregiver is in on that day, whose schedule lists the dose.
        val visit = caregiverVisits().visits.firstOrNull {
            it.client == client && it.caregiver == call.account().userId && it.start.toLocalDate() == at.toLocalDate()
        }
        mar().emergency += linkedMapOf(
            "visitId" to visit?.id, "administrationType" to "EMERGENCY",
            "medication" to linkedMapOf("_id" to "med-em-${mar().newId()}", "name" to required(body, "name"),
                "strength" to required(body, "strength"), "form" to required(body, "form"), "route" to required(body, "route"),
                "dose" to required(body, "dose"), "icon" to null, "gfc" to null, "ndc" to null, "description" to null, "instructions" to null),
            "administration" to linkedMapOf("_id" to mar().newId(), "administrationDate" to mar().times(at), "reason" to required(body, "reason"),
                "comments" to body.string("comments"), "followUps" to ArrayList<Any?>()),
        )
        BackendServer.Reply(200)
    }
    route("POST", "api/mobile/medications/administrations/{administrationId}/follow-up") { call ->
        call.account()
        val followUps = mar().followUpsOf(call.pathParams["administrationId"]!!)
            ?: fail(404, "NOT_FOUND", "No recorded dose ${call.pathParams["administrationId"]}")
        val body = call.jsonObject()
        val at = try {
            OffsetDateTime.parse(required(body, "followUpDate")).atZoneSameInstant(mar().zone).toLocalDateTime()
        } catch (e: java.time.format.DateTimeParseException) {
            fail(400, "INVALID_PARAM", "followUpDate is not a date and time")
        }
        followUps += linkedMapOf("_id" to mar().newId(), "followUpDate" to mar().times(at), "note" to required(body, "note"))
        BackendServer.Reply(200)
    }
    route("GET", "api/mobile/medications/drug-notes") { call ->
        call.account()
        val notes = mar().drugNotes[call.query["drugCode"]] as? String ?: fail(404, "NOT_FOUND", "No notes for ${call.query["drugCode"]}")
        BackendServer.ok(BackendServer.Html(notes))
    }
    route("GET", "api/mobile/medications/images") { call ->
        call.account()
        BackendServer.ok((mar().images[call.query["medicationId"]] as? List<*>).orEmpty().map { fileUrl(call, it as String) })
    }
}
