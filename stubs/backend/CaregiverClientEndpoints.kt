package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the caregiver's clients,
// their care plans, daily chart and emergency contacts, from the app's ClientApi, CareplanApi and
// EmergencyContactsApi (com.selsano.client.model.network.api) and the wire names of Client, CareplanInfo,
// AllergyInfo, EmergencyContactInfo, EnvironmentalConditionsInfo, MedicalInfo, CareplanFormsResponse,
// CareplanForm and EmergencyContactsResponseItem; the classic care plan, the medical condition maps and the
// chart are the raw JSON that CareplanActivity, its section activities and CareplanChartViewModel read.
//
// Seed key "caregiverClients":
//   "medicalConditionMaps": the names of the condition categories and conditions, their messages and the
//       types of their values (MEDICAL_CONDITION_*_MAP), answered as they are.
//   "clients": each with "client" (a client of the seed's people), "caregivers" (the care team), "careplan"
//       (the classic care plan: "info" {summary, important, otherinfo, goals [{title, startDay, endDay,
//       details}]}, "profile" (more than the person: livesAlone, weight, height, attrs, prevOccupation, hobbies,
//       personality), "home", "medical" {ad {dnr, fullCode}, allergy, conds, medication [{..., startDay}],
//       others}, "updatedDay" (when it last changed, days from today) and "diff" (its changes since, HTML per
//       part)), "viewed" (caregiver id: the day each last viewed it), "emergency" ({fn, ln, pn, rel, gender,
//       email, emergencyPlan}), "careplanForms" (custom care plans: {formId, title, updateCount, sections in
//       the forms' question form}) and "chart" ({day, time, st (the entry's type), by (a caregiver), notes,
//       reason}).
//
// The client list holds the clients whose care team has the caregiver, with the care plan's allergies,
// emergency contacts, home and directives. Reading the classic care plan with viewed=1 records the view: the
// answer says whether the caregiver had seen its latest change (else it carries the diff), and a later read
// says the latest is seen. A custom care plan is new to a caregiver until its view is posted. The chart pages
// the client's entries, latest first, by skip and lim, grouped by day. Clients outside the caregiver's care
// team answer 404.

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class CaregiverClients(private val data: BackendData) {
    private val seed: Map<String, Any?> = data.seed["caregiverClients"].asObject().orEmpty()
    val zone: ZoneId = ZoneId.systemDefault()
    val medicalConditionMaps: Map<String, Any?> = seed["medicalConditionMaps"].asObject().orEmpty()
    val clients: List<Map<String, Any?>> = seed.objectList("clients")

    /** When each caregiver last viewed each client's classic care plan. */
    val careplanViews = HashMap<Pair<String, String>, ZonedDateTime>().apply {
        clients.forEach { entry ->
            entry["viewed"].asObject().orEmpty().forEach { (caregiver, day) -> put(caregiver to entry.string("client")!!, at(day, "10:00")) }
        }
    }

    /** The custom care plans each caregiver has viewed (caregiver id to form ids). */
    val formViews = HashMap<String, MutableSet<String>>()

    fun at(day: Any?, time: String?): ZonedDateTime =
        LocalDate.now(zone).plusDays((day as? Number)?.toLong() ?: 0).atTime(LocalTime.parse(time ?: "09:00")).atZone(zone)

    fun entry(client: String?) = clients.firstOrNull { it.string("client") == client }

    fun person(client: String) = data.person("clients", client).orEmpty()

    fun name(kind: String, id: String?) = id?.let { data.person(kind, it) }?.let { "${it["firstName"]} ${it["lastName"]}" }

    fun updated(entry: Map<String, Any?>): ZonedDateTime = at(entry["careplan"].asObject()?.get("updatedDay"), "08:00")
}

internal fun BackendServer.caregiverClients(): CaregiverClients = data.area("caregiverClients") { CaregiverClients(data) }

private val UTC_MILLIS: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

private fun utcMillis(time: ZonedDateTime): String = UTC_MILLIS.format(time.withZoneSameInstant(ZoneId.of("UTC")))

internal fun BackendServer.installCaregiverClientEndpoints() {
    fun state() = caregiverClients()
    fun fail(status: Int, code: String, message: String): Nothing =
        throw BackendServer.ReplyException(BackendServer.error(status, code, message))

    /** The client of the path, when the signed-in caregiver is on its care team. */
    fun careTeamClient(call: BackendServer.Call, name: String): Pair<String, Map<String, Any?>> {
        val caregiver = call.account().userId
        val entry = state().entry(call.pathParams[name])
            ?.takeIf { caregiver in (it["caregivers"] as? List<*>).orEmpty() && state().person(it.string("client")!!)["organization"] == call.organization.domainPrefix }
            ?: fail(404, "NOT_FOUND", "No client ${call.pathParams[name]} in your care team")
        return caregiver to entry
    }

    fun careplan(entry: Map<String, Any?>) = entry["careplan"].asObject().orEmpty()
    fun medical(entry: Map<String, Any?>) = careplan(entry)["medical"].asObject().orEmpty()

    fun newForms(caregiver: String, entry: Map<String, Any?>) =
        entry.objectList("careplanForms").filter { it.string("formId") !in state().formViews[caregiver].orEmpty() }

    fun clientJson(caregiver: String, entry: Map<String, Any?>): Map<String, Any?> {
        val person = state().person(entry.string("client")!!)
        val home = careplan(entry)["home"].asObject().orEmpty()
        val allergy = medical(entry)["allergy"].asObject().orEmpty()
        val ad = medical(entry)["ad"].asObject()
        return linkedMapOf(
            "clientId" to person["id"], "clientNumber" to person["number"]?.toString(),
            "clientFirstName" to person["firstName"], "clientLastName" to person["lastName"], "isInCareTeam" to true,
            "careplanInfo" to linkedMapOf(
                "hasNew" to newForms(caregiver, entry).isNotEmpty(), "newCount" to newForms(caregiver, entry).size,
                "allergy" to linkedMapOf("med" to (allergy["med"] ?: ""), "food" to (allergy["food"] ?: ""), "contact" to (allergy["contact"] ?: "")),
                "emergencyContacts" to entry.objectList("emergency").map { linkedMapOf("name" to "${it["fn"]} ${it["ln"]}", "phone" to it["pn"]) },
                "environmentalConditions" to linkedMapOf(
                    "smoke" to (home["smoke"] == true), "smoker" to (home["smoker"] ?: ""), "smokeInhome" to (home["smokeInhome"] == true),
                    "pets" to (home["pets"] == true), "dogs" to (home["dogs"] == true), "cats" to (home["cats"] == true),
                    "dogsNum" to (home["dogsNum"] ?: 0), "catsNum" to (home["catsNum"] ?: 0),
                ),
                "medical" to ad?.let { linkedMapOf("dnr" to it["dnr"], "fullCode" to it["fullCode"]) },
            ),
        )
    }

    route("POST", "api/mobile/caregiver/client") { call ->
        val caregiver = call.account().userId
        BackendServer.ok(state().clients.filter {
            caregiver in (it["caregivers"] as? List<*>).orEmpty() && state().person(it.string("client")!!)["organization"] == call.organization.domainPrefix
        }.map { clientJson(caregiver, it) })
    }

    route("GET", "api/clients/medicalConditionMaps") { call ->
        call.account()
        BackendServer.ok(state().medicalConditionMaps)
    }

    // The classic care plan, as CareplanActivity reads it: {careplan: {careplan: {info}, profile, home, medical,
    // emergency, clientnum}, diff, lastViewed, lastestViewed}.
    route("GET", "api/careplans/mobile/client/{cid}") { call ->
        val (caregiver, entry) = careTeamClient(call, "cid")
        val client = entry.string("client")!!
        val person = state().person(client)
        val plan = careplan(entry)
        val address = person["address"].asObject().orEmpty()
        val info = LinkedHashMap(plan["info"].asObject().orEmpty()).apply {
            put("goals", plan["info"].asObject()?.objectList("goals")?.map { goal ->
                LinkedHashMap(goal).apply {
                    put("startDate", state().at(goal["startDay"], null).toLocalDate().format(OfficeVisits.US_DATE))
                    put("endDate", state().at(goal["endDay"], null).toLocalDate().format(OfficeVisits.US_DATE))
                }
            })
        }
        val medical = LinkedHashMap(medical(entry)).apply {
            put("medication", medical(entry).objectList("medication").map { medication ->
                LinkedHashMap(medication).apply { put("dateStart", utcMillis(state().at(medication["startDay"], "09:00"))) }
            })
        }
        val lastViewed = state().careplanViews[caregiver to client]
        val latestSeen = lastViewed != null && !lastViewed.isBefore(state().updated(entry))
        if (call.query["viewed"] == "1") state().careplanViews[caregiver to client] = ZonedDateTime.now(state().zone)
        BackendServer.ok(linkedMapOf(
            "careplan" to linkedMapOf(
                "careplan" to linkedMapOf("info" to info),
                "clientnum" to person["number"]?.toString(),
                "profile" to linkedMapOf(
                    "fn" to person["firstName"], "ln" to person["lastName"], "birthdate" to person["birthday"],
                    "sex" to person.string("gender")?.lowercase(), "pn" to person["phone"],
                    "address" to linkedMapOf("formatted" to "${address["street"]}, ${address["city"]}, ${address["state"]} ${address["zip"]}"),
                ) + plan["profile"].asObject().orEmpty(),
                "home" to plan["home"], "medical" to medical, "emergency" to entry["emergency"],
            ),
            "diff" to plan["diff"].takeIf { !latestSeen },
            "lastViewed" to lastViewed?.let(::utcMillis),
            "lastestViewed" to latestSeen,
        ))
    }

    route("GET", "api/mobile/caregiver/client/{cid}/careplan") { call ->
        val (caregiver, entry) = careTeamClient(call, "cid")
        val forms = data.area("forms") { FormsState(data) }
        val new = newForms(caregiver, entry).map { it.string("formId") }
        BackendServer.ok(linkedMapOf(
            "isInCareTeam" to true,
            "careplanForms" to entry.objectList("careplanForms").map { form ->
                val stored = forms.StoredForm(form.string("formId")!!, form, null, entry.string("client"), null,
                    state().updated(entry).toOffsetDateTime())
                linkedMapOf(
                    "clientId" to entry.string("client"), "isNew" to (form.string("formId") in new),
                    "updateCount" to if (form.string("formId") in new) form["updateCount"] ?: 0 else 0, "form" to stored.json(data),
                )
            },
        ))
    }

    route("POST", "api/mobile/caregiver/client/{cid}/careplan/{formId}/view") { call ->
        val (caregiver, entry) = careTeamClient(call, "cid")
        val formId = call.pathParams["formId"]!!
        if (entry.objectList("careplanForms").none { it.string("formId") == formId }) fail(404, "NOT_FOUND", "No care plan $formId")
        state().formViews.getOrPut(caregiver) { LinkedHashSet() } += formId
        BackendServer.Reply(200)
    }

    // The daily chart: the entries latest first from skip, at most lim, grouped by their day in the
    // agency's zone ({timeZoneId, items: [{_id: {year, month, day}, i: [entries]}]}).
    route("POST", "api/clientFeeds/daily/client/{cid}") { call ->
        val (_, entry) = careTeamClient(call, "cid")
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = call.query["lim"]?.toIntOrNull() ?: 10
        val entries = entry.objectList("chart")
            .map { it to state().at(it["day"], it.string("time")) }
            .sortedByDescending { it.second }
            .drop(skip).take(limit)
        val days = entries.groupBy { it.second.toLocalDate() }
        BackendServer.ok(linkedMapOf(
            "timeZoneId" to state().zone.id,
            "items" to days.map { (day, items) ->
                linkedMapOf(
                    "_id" to linkedMapOf("year" to day.year.toString(), "month" to day.monthValue.toString(), "day" to day.dayOfMonth.toString()),
                    "i" to items.map { (item, time) ->
                        val by = item.string("by")?.let { data.person("caregivers", it) }
                        linkedMapOf(
                            "d" to Instant.from(time).toString(), "st" to item["st"],
                            "afn" to by?.get("firstName"), "aln" to by?.get("lastName"),
                            "cdata" to linkedMapOf<String, Any?>("caregiver" to by?.let { linkedMapOf("fn" to it["firstName"], "ln" to it["lastName"]) })
                                .apply { listOf("notes", "reason").forEach { key -> item[key]?.let { put(key, it) } } },
                        )
                    },
                )
            },
        ))
    }

    route("GET", "api/connections/client/{clientId}/emergency") { call ->
        val (_, entry) = careTeamClient(call, "clientId")
        BackendServer.ok(entry.objectList("emergency").map {
            linkedMapOf("email" to it["email"], "fn" to it["fn"], "ln" to it["ln"], "pn" to it["pn"], "relation" to it["rel"])
        })
    }
}
