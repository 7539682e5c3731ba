package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the office's user
// records, from com.lanvalio.core.network.api.office SearchApi, ProfileApi, ContactApi and RolesApi
// and the wire names of their Moshi adapters (NetworkClient, NetworkCaregiver, NetworkLead,
// NetworkAdmin, ClientProfile, CaregiverProfile, LeadProfile, CreateUserResult, Contact, Attribute,
// AdminPermissionsResponse).
//
// Seed key "officeUsers" (the seed's people are the organization's clients, caregivers and office
// staff; this key adds what only the office sees):
//   "geos": geo id -> its name;
//   "clients": clients that are not in "people" (prospects), in the form of people's clients plus
//       "status";
//   "leads": each with "id", "organization", "number", names, "email", "phone", "gid", "relationship",
//       "source", "sourceDetails", "referrer", "referrerOrganization", "communicationType", "summary",
//       "daysAgo" (when it was received), "status", "stage", "phase", "qualificationStatus",
//       optionally "clientId" (the client or prospect made from it) and "client" (the LeadClientInfo:
//       relationToLead, names, gender, caseType, address..., "status" of that client);
//   "profiles": profile id -> what its profile adds (caseType, payor, importantNote, allergy, tags,
//       designation, availabilityNotes, assignees: ids of office staff...);
//   "contacts": profile id -> its own contacts (family members...) in Contact's wire form;
//   "messaging": profile id -> its "chatRoomId" and "unicomThreadId" (the messages area's rooms);
//   "permissions": the AdminPermissionsResponse of the office users;
//   "attributes": the organization's attributes (Attribute: id, text, type, isDeleteVisit, icon, color).
//
// Search filters by type (CLIENT, CAREGIVER, LEAD; REPORTER: office staff and caregivers;
// RELATED_PROFILE: clients, caregivers and leads), by every word of the text in the name or number,
// and by the geos given; it pages by skip/limit. A lead's conversion makes a client (ACTIVE) or a
// prospect (PROSPECT) from its client information, or turns its prospect into a client, and links
// the lead to it.

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

internal class OfficeUsers(data: BackendData) {
    private val seed: Map<String, Any?> = data.seed["officeUsers"].asObject().orEmpty()
    val geos: Map<String, Any?> = seed["geos"].asObject().orEmpty()
    val clients: MutableList<MutableMap<String, Any?>> = seed.objectList("clients").mapTo(ArrayList()) { LinkedHashMap(it) }
    val leads: MutableList<MutableMap<String, Any?>> = seed.objectList("leads").mapTo(ArrayList()) { LinkedHashMap(it) }
    val profiles: Map<String, Any?> = seed["profiles"].asObject().orEmpty()
    val contacts: Map<String, Any?> = seed["contacts"].asObject().orEmpty()
    val messaging: Map<String, Any?> = seed["messaging"].asObject().orEmpty()
    val permissions: Map<String, Any?> = seed["permissions"].asObject().orEmpty()
    val attributes: List<Map<String, Any?>> = seed.objectList("attributes")
    private var lastNumber = 8100

    fun newClientId(): Pair<String, Int> {
        do lastNumber++ while (clients.any { it.string("id") == "cl-$lastNumber" })
        return "cl-$lastNumber" to lastNumber
    }

    fun profile(id: String?): Map<String, Any?> = profiles[id].asObject().orEmpty()
}

internal fun BackendServer.officeUsers(): OfficeUsers = data.area("officeUsers") { OfficeUsers(data) }

/** Every client of the organization: the seed's people and the office's own (prospects and converted leads). */
internal fun BackendServer.officeClients(organization: String): List<Map<String, Any?>> =
    data.people("clients", organization) + officeUsers().clients.filter { it.string("organization") == organization }

internal fun BackendServer.officeClient(organization: String, id: String?): Map<String, Any?>? =
    officeClients(organization).firstOrNull { it.string("id") == id }

internal fun BackendServer.officeLead(organization: String, id: String?): MutableMap<String, Any?>? =
    officeUsers().leads.firstOrNull { it.string("organization") == organization && it.string("id") == id }

internal fun BackendServer.installOfficeUserEndpoints() {
    val notFound = { what: String -> BackendServer.error(404, "NOT_FOUND", "No $what") }

    fun number(person: Map<String, Any?>): String =
        (person["number"] as? Number)?.toInt()?.toString() ?: person.string("id").orEmpty().filter { it.isDigit() }

    fun geoName(person: Map<String, Any?>): String? = officeUsers().geos.string(person.string("geoId") ?: person.string("gid").orEmpty())

    fun zone(): String = officeVisits().zone.id

    fun searchClient(client: Map<String, Any?>) = linkedMapOf(
        "type" to "CLIENT", "profileId" to client.string("id"), "firstName" to client.string("firstName"),
        "lastName" to client.string("lastName"), "age" to officeVisits().age(client), "birthday" to officeVisits().birthday(client),
        "gender" to client.string("gender"), "status" to (client.string("status") ?: "ACTIVE"), "number" to number(client),
        "gid" to client.string("geoId"), "geoName" to geoName(client), "timezone" to zone(),
        "enterprisePartner" to officeUsers().profile(client.string("id")).string("payor"), "avatarUrl" to null,
        "phoneNumber" to client.string("phone"),
    )

    fun searchCaregiver(caregiver: Map<String, Any?>) = linkedMapOf(
        "type" to "CAREGIVER", "profileId" to caregiver.string("id"), "userId" to caregiver.string("id"),
        "firstName" to caregiver.string("firstName"), "lastName" to caregiver.string("lastName"),
        "gender" to caregiver.string("gender"), "designation" to officeUsers().profile(caregiver.string("id")).string("designation"),
        "status" to "ACTIVE", "number" to number(caregiver), "gid" to caregiver.string("geoId"), "geoName" to geoName(caregiver),
        "timezone" to zone(), "avatarUrl" to null, "phoneNumber" to caregiver.string("phone"),
    )

    fun searchLead(lead: Map<String, Any?>) = linkedMapOf(
        "type" to "LEAD", "profileId" to lead.string("id"), "firstName" to lead.string("firstName"),
        "lastName" to lead.string("lastName"), "status" to lead.string("status"), "number" to number(lead),
        "gid" to lead.string("gid"), "gcity" to geoName(lead), "timezone" to zone(), "avatarUrl" to null,
        "phoneNumber" to lead.string("phone"), "relationship" to lead.string("relationship"), "source" to lead.string("source"),
    )

    fun searchAdmin(admin: Map<String, Any?>) = linkedMapOf(
        "type" to "ADMIN", "profileId" to admin.string("id"), "userId" to admin.string("id"),
        "firstName" to admin.string("firstName"), "lastName" to admin.string("lastName"), "status" to "ACTIVE",
        "gid" to null, "geoName" to null, "timezone" to zone(), "avatarUrl" to null, "phoneNumber" to admin.string("phone"),
    )

    route("GET", "api/mobile/office/search") { call ->
        call.officeAccount()
        val org = call.organization.domainPrefix
        val words = call.query["text"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val geos = call.query["geos"].orEmpty().split(',').filter { it.isNotBlank() }.toSet()
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        val clients = { officeClients(org).map { it to searchClient(it) } }
        val caregivers = { data.people("caregivers", org).map { it to searchCaregiver(it) } }
        val leads = { officeUsers().leads.filter { it.string("organization") == org }.map { it to searchLead(it) } }
        val candidates = when (call.query["type"]) {
            "CLIENT" -> clients()
            "CAREGIVER" -> caregivers()
            "LEAD" -> leads()
            "REPORTER" -> data.people("office", org).map { it to searchAdmin(it) } + caregivers()
            "RELATED_PROFILE" -> clients() + caregivers() + leads()
            else -> return@route BackendServer.error(400, "INVALID_PARAM", "Unknown search type ${call.query["type"]}")
        }
        val found = candidates.filter { (person, _) ->
            val text = "${person.string("firstName")} ${person.string("lastName")} ${number(person)}".lowercase()
            val geo = person.string("geoId") ?: person.string("gid")
            words.all { it in text } && (geos.isEmpty() || geo == null || geo in geos)
        }.sortedBy { (person, _) -> "${person.string("lastName")} ${person.string("firstName")}" }
        BackendServer.ok(found.drop(skip).take(limit).map { it.second })
    }

    route("GET", "api/mobile/attributes") { call ->
        call.account()
        val types = call.queryValues["types"].orEmpty().toSet()
        BackendServer.ok(officeUsers().attributes.filter { types.isEmpty() || it.string("type") in types })
    }

    route("GET", "/api/mobile/office/roles/permissions") { call ->
        call.officeAccount()
        BackendServer.ok(officeUsers().permissions)
    }

    fun assignees(profileId: String, org: String): List<Map<String, Any?>> =
        (officeUsers().profile(profileId)["assignees"] as? List<*>).orEmpty().mapNotNull { id ->
            data.people("office", org).firstOrNull { it.string("id") == id }?.let {
                linkedMapOf("id" to it.string("id"), "name" to officeVisits().name(it), "subtitle" to "Care coordinator", "avatarUrl" to null)
            }
        }

    route("GET", "api/mobile/office/profile/client/{id}") { call ->
        call.officeAccount()
        val org = call.organization.domainPrefix
        val client = officeClient(org, call.pathParams["id"]) ?: return@route notFound("client ${call.pathParams["id"]}")
        val id = client.string("id")!!
        val extra = officeUsers().profile(id)
        val allergy = extra["allergy"].asObject().orEmpty()
        BackendServer.ok(
            linkedMapOf(
                "id" to id, "gid" to client.string("geoId"), "firstName" to client.string("firstName"),
                "lastName" to client.string("lastName"), "age" to officeVisits().age(client), "birthday" to officeVisits().birthday(client),
                "gender" to client.string("gender"), "status" to (client.string("status") ?: "ACTIVE"), "number" to number(client),
                "phoneNumber" to client.string("phone"), "avatarUrl" to null, "address" to officeVisits().formattedAddress(client),
                "caseType" to extra.string("caseType"), "geoName" to geoName(client), "timezone" to zone(), "payor" to extra.string("payor"),
                "textNotes" to extra.string("textNotes"), "importantNote" to extra.string("importantNote"), "covid19Status" to null,
                "allergy" to linkedMapOf("med" to allergy.string("med"), "food" to allergy.string("food"), "contact" to allergy.string("contact")),
                "assignees" to assignees(id, org), "tags" to (extra["tags"] ?: emptyList<String>()),
                "addresses" to listOfNotNull(officeVisits().clientAddress(client)),
                "unit" to extra.string("unit"), "entryCode" to extra.string("entryCode"), "entryInstruction" to extra.string("entryInstruction"),
            )
        )
    }

    route("GET", "api/mobile/office/profile/caregiver/{id}") { call ->
        call.officeAccount()
        val org = call.organization.domainPrefix
        val caregiver = data.people("caregivers", org).firstOrNull { it.string("id") == call.pathParams["id"] }
            ?: return@route notFound("caregiver ${call.pathParams["id"]}")
        val id = caregiver.string("id")!!
        val extra = officeUsers().profile(id)
        val store = officeVisits()
        val now = ZonedDateTime.now(store.zone)
        val visits = store.visits(org).filter { it.caregiverId == id && it.status != "CANCELED" }.sortedBy { it.start }
        BackendServer.ok(
            linkedMapOf(
                "id" to id, "userId" to id, "gid" to caregiver.string("geoId"), "firstName" to caregiver.string("firstName"),
                "lastName" to caregiver.string("lastName"), "birthday" to officeVisits().birthday(extra), "gender" to caregiver.string("gender"),
                "status" to "ACTIVE", "number" to number(caregiver), "phoneNumber" to caregiver.string("phone"), "avatarUrl" to null,
                "address" to store.formattedAddress(caregiver), "designation" to extra.string("designation"), "geoName" to geoName(caregiver),
                "timezone" to zone(), "hiredState" to "ACTIVE", "hiredStateReason" to null, "importantNote" to extra.string("importantNote"),
                "covid19Status" to null,
                "hiredDate" to extra.string("hiredDate")?.let { OfficeVisits.utc(LocalDate.parse(it).atTime(LocalTime.NOON).atZone(store.zone)) },
                "lastVisitDate" to visits.lastOrNull { it.start.isBefore(now) }?.let { OfficeVisits.utc(it.start) },
                "nextVisitDate" to visits.firstOrNull { !it.start.isBefore(now) }?.let { OfficeVisits.utc(it.start) },
                "availabilityNotes" to extra.string("availabilityNotes"), "assignees" to assignees(id, org),
                "tags" to (extra["tags"] ?: emptyList<String>()),
            )
        )
    }

    route("GET", "api/mobile/office/profile/lead/{id}") { call ->
        call.officeAccount()
        val lead = officeLead(call.organization.domainPrefix, call.pathParams["id"]) ?: return@route notFound("lead ${call.pathParams["id"]}")
        val store = officeVisits()
        val client = lead["client"].asObject()
        BackendServer.ok(
            linkedMapOf(
                "id" to lead.string("id"), "gid" to lead.string("gid"), "clientId" to lead.string("clientId"), "number" to number(lead),
                "firstName" to lead.string("firstName"), "lastName" to lead.string("lastName"), "email" to lead.string("email"),
                "timezone" to zone(), "phoneNumber" to lead.string("phone"), "avatarUrl" to null,
                "relationship" to lead.string("relationship"), "summary" to lead.string("summary"),
                "communicationType" to lead.string("communicationType"),
                "dateReceived" to OfficeVisits.utc(LocalDate.now(store.zone).minusDays((lead["daysAgo"] as? Number)?.toLong() ?: 0).atTime(LocalTime.of(10, 0)).atZone(store.zone)),
                "sourceInfo" to linkedMapOf(
                    "source" to lead.string("source"), "sourceDetails" to lead.string("sourceDetails"),
                    "referrerInfo" to linkedMapOf(
                        "referrer" to lead.string("referrer"), "referrerNotes" to lead.string("referrerNotes"),
                        "organization" to lead.string("referrerOrganization"), "organizationNotes" to lead.string("referrerOrganizationNotes"),
                    ),
                ),
                "statusInfo" to linkedMapOf(
                    "status" to (lead.string("status") ?: "NEW"), "stage" to lead.string("stage"), "phase" to lead.string("phase"),
                    "qualificationStatus" to lead.string("qualificationStatus"),
                ),
                "clientInfo" to client?.let {
                    linkedMapOf(
                        "relationToLead" to it.string("relationToLead"), "firstName" to it.string("firstName"), "lastName" to it.string("lastName"),
                        "fundings" to it["fundings"], "quotedRate" to it.string("quotedRate"), "rateFrequency" to it.string("rateFrequency"),
                        "potentialWeeklyRecurringHours" to it.string("potentialWeeklyRecurringHours"), "gender" to it.string("gender"),
                        "geoName" to geoName(lead), "enterprisePartner" to it.string("enterprisePartner"), "caseType" to it.string("caseType"),
                        "address" to it.string("address"), "unit" to it.string("unit"), "entryCode" to it.string("entryCode"),
                        "entryInstruction" to it.string("entryInstruction"), "status" to it.string("status"),
                    )
                },
            )
        )
    }

    /** Makes a client of the lead's client information, with the status given, and links the lead to it. */
    fun BackendServer.Call.convert(status: String): BackendServer.Reply {
        officeAccount()
        val org = organization.domainPrefix
        val lead = officeLead(org, pathParams["leadProfileId"]) ?: return notFound("lead ${pathParams["leadProfileId"]}")
        if (lead.string("clientId") != null) {
            return BackendServer.error(409, "LEAD_ALREADY_CONVERTED", "The lead is already linked to the client ${lead.string("clientId")}")
        }
        val info = LinkedHashMap(lead["client"].asObject() ?: mapOf("firstName" to lead.string("firstName"), "lastName" to lead.string("lastName")))
        val (id, number) = officeUsers().newClientId()
        officeUsers().clients.add(
            linkedMapOf(
                "id" to id, "organization" to org, "number" to number, "firstName" to info.string("firstName"),
                "lastName" to info.string("lastName"), "gender" to info.string("gender"), "phone" to lead.string("phone"),
                "geoId" to lead.string("gid"), "status" to status, "leadId" to lead.string("id"),
            )
        )
        info["status"] = status
        lead["client"] = info
        lead["clientId"] = id
        return BackendServer.ok(linkedMapOf("profileId" to id))
    }

    route("POST", "api/mobile/office/leads/{leadProfileId}/create-client") { call -> call.convert("ACTIVE") }

    route("POST", "api/mobile/office/leads/{leadProfileId}/create-prospect") { call -> call.convert("PROSPECT") }

    route("POST", "api/mobile/office/leads/{leadProfileId}/convert-prospect-to-client") { call ->
        call.officeAccount()
        val org = call.organization.domainPrefix
        val lead = officeLead(org, call.pathParams["leadProfileId"]) ?: return@route notFound("lead ${call.pathParams["leadProfileId"]}")
        val prospect = officeUsers().clients.firstOrNull { it.string("id") == lead.string("clientId") && it.string("status") == "PROSPECT" }
            ?: return@route BackendServer.error(409, "NOT_A_PROSPECT", "The lead has no prospect to convert")
        prospect["status"] = "ACTIVE"
        lead["client"] = LinkedHashMap(lead["client"].asObject().orEmpty()).apply { put("status", "ACTIVE") }
        BackendServer.ok(linkedMapOf("profileId" to prospect.string("id")))
    }

    fun personContact(person: Map<String, Any?>, type: String, group: String): Map<String, Any?> {
        val id = person.string("id")
        val messaging = officeUsers().messaging[id].asObject().orEmpty()
        return linkedMapOf(
            "id" to id, "name" to officeVisits().name(person), "type" to type, "group" to group, "gender" to person.string("gender"),
            "birthday" to officeVisits().birthday(person), "designation" to officeUsers().profile(id).string("designation"),
            "avatarUrl" to null, "relation" to person.string("relationship"), "role" to null,
            "isPrimaryContact" to null, "isEmergencyContact" to null, "phoneNumber" to person.string("phone"),
            "chatRoomId" to messaging.string("chatRoomId"), "unicomThreadId" to messaging.string("unicomThreadId"),
            "mobileAppNotSetUp" to (type == "CLIENT" || type == "LEAD"),
        )
    }

    /** A client's own record, its family and others (the seed's contacts) and the caregivers of its visits. */
    fun clientContacts(client: Map<String, Any?>, org: String, except: String? = null): List<Map<String, Any?>> {
        val id = client.string("id")
        val careTeam = officeVisits().visits(org).filter { it.clientId == id }.mapNotNull { it.caregiverId }.distinct()
            .filter { it != except }.mapNotNull { data.person("caregivers", it) }
        return listOf(personContact(client, "CLIENT", "CLIENT")) +
            officeUsers().contacts.objectList(id.orEmpty()) +
            careTeam.map { personContact(it, "CAREGIVER", "CARE_TEAM") }
    }

    route("GET", "api/mobile/office/contact/{type}/{id}") { call ->
        call.officeAccount()
        val org = call.organization.domainPrefix
        val id = call.pathParams.getValue("id")
        val caregiver = { cgId: String? -> data.people("caregivers", org).firstOrNull { it.string("id") == cgId } }
        val contacts = when (call.pathParams["type"]) {
            "CLIENT" -> clientContacts(officeClient(org, id) ?: return@route notFound("client $id"), org)
            "CAREGIVER" -> listOf(personContact(caregiver(id) ?: return@route notFound("caregiver $id"), "CAREGIVER", "CAREGIVER"))
            "LEAD" -> listOf(personContact(officeLead(org, id) ?: return@route notFound("lead $id"), "LEAD", "LEAD"))
            "VISIT", "OVM" -> {
                val visit = officeVisits().visit(org, id) ?: return@route notFound("visit $id")
                listOfNotNull(caregiver(visit.caregiverId)?.let { personContact(it, "CAREGIVER", "CAREGIVER") }) +
                    clientContacts(officeVisits().client(visit), org, except = visit.caregiverId)
            }
            "NOTE" -> {
                val note = officeNotes().notes.firstOrNull { it.string("id") == id } ?: return@route notFound("note $id")
                listOf(note["relatedProfile"].asObject(), note["reporter"].asObject()).mapNotNull { person ->
                    val profileId = person?.string("profileId")
                    when (person?.string("profileType")) {
                        "CLIENT" -> officeClient(org, profileId)?.let { personContact(it, "CLIENT", "CLIENT") }
                        "CAREGIVER" -> caregiver(profileId)?.let { personContact(it, "CAREGIVER", "CAREGIVER") }
                        "LEAD" -> officeLead(org, profileId)?.let { personContact(it, "LEAD", "LEAD") }
                        "ADMIN" -> data.people("office", org).firstOrNull { it.string("id") == profileId }?.let { personContact(it, "ADMIN", "ADMIN") }
                        else -> null
                    }
                }.distinctBy { it["id"] }
            }
            // A chat room's or SMS thread's contacts: the people whose room or thread it is.
            else -> officeUsers().messaging.filter { (_, ids) -> ids.asObject()?.values?.contains(id) == true }.keys.mapNotNull { profileId ->
                officeClient(org, profileId)?.let { personContact(it, "CLIENT", "CLIENT") }
                    ?: caregiver(profileId)?.let { personContact(it, "CAREGIVER", "CAREGIVER") }
            }
        }
        BackendServer.ok(contacts)
    }

    route("GET", "api/mobile/office/contact/ovm/{visitId}/caregiver/{cgId}") { call ->
        call.officeAccount()
        val org = call.organization.domainPrefix
        val visit = officeVisits().visit(org, call.pathParams.getValue("visitId")) ?: return@route notFound("visit ${call.pathParams["visitId"]}")
        val caregiver = data.people("caregivers", org).firstOrNull { it.string("id") == call.pathParams["cgId"] }
            ?: return@route notFound("caregiver ${call.pathParams["cgId"]}")
        BackendServer.ok(listOf(personContact(caregiver, "CAREGIVER", "CAREGIVER")) + clientContacts(officeVisits().client(visit), org, except = caregiver.string("id")))
    }
}
