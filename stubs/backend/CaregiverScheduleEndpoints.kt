package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the caregiver's open
// visits (jobs) and answers to them, vacation requests, self-scheduling and authorized hours, from the
// app's VisitApi, MiscApi (vacation request) and the self-schedule part of BookingApi
// (com.selsano.client.model.network.api) and the wire names of Visit, Filters, VisitDetails, Shift,
// Location, VisitRecurrence, DeclineReason, OpenVisitReply, VisitRangeRequest, VacationRequestBody,
// SelfScheduleRequestForm, AuthHoursReportForm, SelfScheduleBookingResponse, AuthorizationReport,
// AuthHoursConstraint and ClientConfiguration.
//
// Seed key "caregiverSchedule":
//   Times are in this machine's zone, as the caregiver's visits are.
//   "declineReasons": the decline reasons a job offers (DeclineReason: key, reason {en, es},
//       requiresExplanation).
//   "openVisits": each job with "id", "organization", "client" (a client of "people"), "title" and
//       "homeDetails" ({en, es}), "description", "occurrences" (ONETIME: "day", days from today;
//       WEEKLY: "weekDays" from "fromDay" on), "startTime", "endTime", "status" (open, filled,
//       cancelled), and the filters' fields that are the agency's to say: "isTempVisit",
//       "isRecommended", "isAvailable", "careTeam" (the caregivers for whom the client is theirs).
//       A job's distance is that from the caregiver's address to the client's (km).
//   "responses": the caregivers' answers ("job", "caregiver", "value" apply or decline, "shifts"
//       (recurrence ids, all when absent), "declineReason" (a key), "explanation", "day").
//   "selfSchedule": the clients a caregiver may schedule ("caregiver", "client", "phoneNumber",
//       "bookingTypes": "bookingType", "serviceType", "fromDay"/"toDay" (the service date range,
//       days from today), "authorizedHours" a week).
//
// The open-visit search answers each shift of the organization's open jobs that falls between the
// request's dates (MM/dd/yyyy) and whose caregiver's answer is the request's
// type (NOT_RESPONDED, APPLIED, DECLINED). An answer replaces the caregiver's earlier one; a decline
// needs one of the job's reasons, with an explanation where it requires one. A self-scheduled visit
// is refused (400) outside its type's service dates or with its end not after its start; past the
// week's authorized hours it answers the authorization report; within them it is stored
// with the caregiver's visits (CaregiverVisitEndpoints.kt, category: the booking type), whose hours of
// the week the authorization counts, and answered as a booking.

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class CaregiverSchedule(seed: Map<String, Any?>) {
    val zone: ZoneId = ZoneId.systemDefault()
    val today: LocalDate get() = LocalDate.now(zone)
    val declineReasons: List<Map<String, Any?>> = seed.objectList("declineReasons")
    val jobs: List<MutableMap<String, Any?>> = seed.objectList("openVisits").map { LinkedHashMap(it) }
    val responses: MutableList<Map<String, Any?>> = seed.objectList("responses").mapTo(ArrayList()) { json ->
        LinkedHashMap(json).apply { put("at", at(today.plusDays((json["day"] as? Number)?.toLong() ?: 0), LocalTime.NOON)) }
    }
    val selfSchedule: List<Map<String, Any?>> = seed.objectList("selfSchedule")
    val vacationRequests: MutableList<Map<String, Any?>> = ArrayList()
    private var lastNumber = 0

    fun newVisitId() = "ss-${++lastNumber}"

    /** Booking's wire form of one of the caregiver's visits (set by CaregiverVisitEndpoints.kt). */
    var booking: (CaregiverVisits.Visit) -> Map<String, Any?> = { error("The caregiver's visits are not served") }

    fun at(date: LocalDate, time: LocalTime): ZonedDateTime = date.atTime(time).atZone(zone)

    fun response(job: String?, caregiver: String) = responses.lastOrNull { it["job"] == job && it["caregiver"] == caregiver }

    companion object {
        val iso: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        val day: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
        /** "hh:mm a" and "hh:mma", as the app's forms write them. */
        val time: DateTimeFormatter = DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("hh:mm[ ]a").toFormatter(Locale.US)
    }
}

internal fun BackendServer.caregiverSchedule(): CaregiverSchedule =
    data.area("caregiverSchedule") { CaregiverSchedule(data.seed["caregiverSchedule"].asObject().orEmpty()) }

/** The clients the caregiver may self-schedule, as the landing page's clientConfigurations. */
internal fun BackendServer.selfScheduleClients(organization: String, caregiver: String): List<Map<String, Any?>> {
    val schedule = caregiverSchedule()
    return schedule.selfSchedule.filter { it["caregiver"] == caregiver }.mapNotNull { entry ->
        val client = data.people("clients", organization).firstOrNull { it["id"] == entry["client"] } ?: return@mapNotNull null
        linkedMapOf(
            "clientId" to client["id"], "clientName" to "${client["firstName"]} ${client["lastName"]}",
            "bookingTypes" to entry.objectList("bookingTypes").map {
                linkedMapOf(
                    "bookingType" to it["bookingType"], "serviceType" to it["serviceType"],
                    "serviceDateRangeStart" to CaregiverSchedule.iso.format(schedule.at(schedule.today.plusDays((it["fromDay"] as Number).toLong()), LocalTime.MIN)),
                    "serviceDateRangeEnd" to CaregiverSchedule.iso.format(schedule.at(schedule.today.plusDays((it["toDay"] as Number).toLong()), LocalTime.of(23, 59))),
                )
            },
        )
    }
}

internal fun BackendServer.installCaregiverScheduleEndpoints() {
    fun fail(status: Int, code: String, message: String): Nothing = throw BackendServer.ReplyException(BackendServer.error(status, code, message))

    fun BackendServer.Call.caregiver(): BackendData.Account {
        val account = account()
        if (account.role != "CAREGIVER") fail(403, "FORBIDDEN", "Only caregivers may do this")
        return account
    }

    fun client(job: Map<String, Any?>) = data.person("clients", job.string("client") ?: "")

    fun distanceKm(from: Map<String, Any?>?, to: Map<String, Any?>?): Double? {
        val a = from?.get("address").asObject() ?: return null
        val b = to?.get("address").asObject() ?: return null
        fun rad(map: Map<String, Any?>, name: String) = Math.toRadians((map[name] as Number).toDouble())
        val h = sin((rad(b, "lat") - rad(a, "lat")) / 2).pow(2) + cos(rad(a, "lat")) * cos(rad(b, "lat")) * sin((rad(b, "lng") - rad(a, "lng")) / 2).pow(2)
        return Math.round(2 * 6371.0 * asin(sqrt(h)) * 10) / 10.0
    }

    /** The weekly recurrences of a job (VisitRecurrence), one per week day, with their ids. */
    fun recurrences(job: Map<String, Any?>): List<Map<String, Any?>> =
        (job["weekDays"] as? List<*>).orEmpty().map { day ->
            val id = "${job["id"]}-${day.toString().lowercase()}"
            linkedMapOf(
                "id" to id, "_id" to id, "day" to day, "startTime" to job["startTime"], "endTime" to job["endTime"], "nextDay" to false,
                "date" to null, "interval" to 1, "endType" to "NEVER", "dateOfMonth" to null,
                "dayOfWeek" to linkedMapOf("days" to listOf(day.toString().lowercase()), "isLastWeekOfMonth" to false, "weekNum" to null),
            )
        }

    /** The job's shifts from one day to another (both included): (recurrence id or null, start, end). */
    fun shifts(job: Map<String, Any?>, from: LocalDate, to: LocalDate): List<Triple<String?, ZonedDateTime, ZonedDateTime>> {
        val schedule = caregiverSchedule()
        val start = LocalTime.parse(job.string("startTime"))
        val end = LocalTime.parse(job.string("endTime"))
        fun shift(id: String?, date: LocalDate) =
            Triple(id, schedule.at(date, start), schedule.at(if (end.isAfter(start)) date else date.plusDays(1), end))
        if (job["occurrences"] == "ONETIME") {
            val date = schedule.today.plusDays((job["day"] as Number).toLong())
            return if (date in from..to) listOf(shift(null, date)) else emptyList()
        }
        val first = maxOf(from, schedule.today.plusDays((job["fromDay"] as? Number)?.toLong() ?: 0))
        val recurrences = recurrences(job).associateBy { DayOfWeek.valueOf(it.string("day")!!) }
        return generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
            .mapNotNull { date -> recurrences[date.dayOfWeek]?.let { shift(it.string("id"), date) } }.toList()
    }

    /** The caregiver's answer to one shift of a job: APPLIED, DECLINED or NOT_RESPONDED. */
    fun answer(job: Map<String, Any?>, shiftId: String?, caregiver: String): String {
        val response = caregiverSchedule().response(job.string("id"), caregiver) ?: return "NOT_RESPONDED"
        val shifts = response["shifts"] as? List<*>
        return when {
            response["value"] == "decline" -> "DECLINED"
            shifts == null || shiftId == null || shiftId in shifts -> "APPLIED"
            else -> "NOT_RESPONDED"
        }
    }

    /** A Visit's wire form: the job, its filters for this caregiver and one shift (or none). */
    fun visit(job: Map<String, Any?>, caregiver: String, organization: String, shift: Triple<String?, ZonedDateTime, ZonedDateTime>?): Map<String, Any?> {
        val schedule = caregiverSchedule()
        val client = client(job)
        val response = schedule.response(job.string("id"), caregiver)
        val state = answer(job, shift?.first, caregiver)
        val distance = distanceKm(data.people("caregivers", organization).firstOrNull { it["id"] == caregiver }, client)
        val span = shift ?: shifts(job, schedule.today.minusDays(7), schedule.today.plusDays(60)).firstOrNull()
        val address = client?.get("address").asObject()
        val reason = schedule.declineReasons.firstOrNull { it["key"] == response?.get("declineReason") }
        return linkedMapOf(
            "filters" to linkedMapOf(
                "distance" to distance, "isAvailable" to job["isAvailable"], "isMyClient" to (caregiver in (job["careTeam"] as? List<*>).orEmpty()),
                "isOnGoing" to (job["occurrences"] != "ONETIME"), "isRecommended" to (job["isRecommended"] == true),
                "isSingleVisit" to (job["occurrences"] == "ONETIME"), "isTempVisit" to (job["isTempVisit"] == true),
                "isApplied" to (state == "APPLIED"), "isDeclined" to (state == "DECLINED"),
            ),
            "job" to linkedMapOf(
                "id" to job["id"], "clientId" to job["client"], "clientName" to client?.let { "${it["firstName"]} ${it["lastName"]}" }.orEmpty(),
                "title" to job["title"], "description" to job["description"], "homeDetails" to job["homeDetails"], "distance" to distance,
                "location" to linkedMapOf(
                    "coords" to listOf(address?.get("lng"), address?.get("lat")),
                    "formattedAddress" to address?.let { "${it["street"]}, ${it["city"]}, ${it["state"]} ${it["zip"]}" },
                    "shortLocation" to address?.let { "${it["city"]}, ${it["state"]}" },
                ),
                "occurrences" to job["occurrences"], "timezone" to schedule.zone.id,
                "startDate" to span?.second?.let(CaregiverSchedule.iso::format), "endDate" to span?.third?.let(CaregiverSchedule.iso::format),
                "shiftRecurrences" to recurrences(job).ifEmpty { null },
                "declineReasonOptions" to schedule.declineReasons,
                "declineReason" to reason?.let { it + ("explanation" to response?.get("explanation")) },
                "appliedDate" to response?.takeIf { it["value"] == "apply" }?.get("at")?.let { CaregiverSchedule.iso.format(it as ZonedDateTime) },
                "declinedDate" to response?.takeIf { it["value"] == "decline" }?.get("at")?.let { CaregiverSchedule.iso.format(it as ZonedDateTime) },
                "jobStatus" to job["status"],
                "caregiverApplicationStatus" to when (state) { "APPLIED" -> "pending"; "DECLINED" -> "declined"; else -> "none" },
            ),
            "shift" to shift?.let {
                linkedMapOf("id" to (it.first ?: job["id"]), "start" to CaregiverSchedule.iso.format(it.second), "end" to CaregiverSchedule.iso.format(it.third), "timezone" to schedule.zone.id)
            },
        )
    }

    fun job(call: BackendServer.Call, id: String?): Map<String, Any?> =
        caregiverSchedule().jobs.firstOrNull { it["id"] == id && it["organization"] == call.organization.domainPrefix }
            ?: fail(404, "NOT_FOUND", "No open visit $id")

    fun search(call: BackendServer.Call): BackendServer.Reply {
        val caregiver = call.caregiver().userId
        val body = call.jsonObject()
        fun date(name: String) = runCatching { LocalDate.parse(body.string(name), CaregiverSchedule.day) }.getOrNull()
            ?: fail(400, "INVALID_PARAM", "$name is not a MM/dd/yyyy date")
        val from = date("startDate")
        val to = date("endDate")
        val type = body.string("type")
        val visits = caregiverSchedule().jobs.filter { it["organization"] == call.organization.domainPrefix && it["status"] == "open" }
            .flatMap { job ->
                shifts(job, from, to).filter { type == null || answer(job, it.first, caregiver) == type }
                    .map { visit(job, caregiver, call.organization.domainPrefix, it) }
            }
        return BackendServer.ok(visits.sortedBy { (it["shift"] as Map<*, *>)["start"] as String })
    }

    route("POST", "api/mobile/caregiver/openVisits/search/v1") { search(it) }
    route("POST", "api/mobile/caregiver/openVisits/v2/search") { search(it) }

    route("GET", "api/mobile/caregiver/openVisits/v2/job/{jobId}") { call ->
        val caregiver = call.caregiver().userId
        BackendServer.ok(visit(job(call, call.pathParams["jobId"]), caregiver, call.organization.domainPrefix, null))
    }

    route("POST", "api/jobs/app/respond") { call ->
        val caregiver = call.caregiver().userId
        val body = call.jsonObject()
        val job = job(call, body.string("id"))
        if (job["status"] != "open") fail(400, "JOB_NOT_OPEN", "The visit is no longer open")
        val response = linkedMapOf<String, Any?>("job" to job["id"], "caregiver" to caregiver, "at" to ZonedDateTime.now(caregiverSchedule().zone))
        when (body.string("value")) {
            "apply" -> {
                val shifts = (body["shifts"] as? List<*>)?.map { it.toString() }
                val known = recurrences(job).map { it.string("id") }
                if (shifts != null && (shifts.isEmpty() || shifts.any { it !in known })) fail(400, "INVALID_PARAM", "Unknown shifts: $shifts")
                response["value"] = "apply"
                response["shifts"] = shifts?.takeIf { known.isNotEmpty() }
            }
            "decline" -> {
                val reason = body["declineReason"].asObject() ?: fail(400, "MISSING_REQUIRED_PARAM", "declineReason is required")
                val option = caregiverSchedule().declineReasons.firstOrNull { it["key"] == reason["key"] }
                    ?: fail(400, "INVALID_PARAM", "Unknown decline reason ${reason["key"]}")
                val explanation = reason.string("explanation")?.trim()
                if (option["requiresExplanation"] == true && explanation.isNullOrEmpty()) fail(400, "MISSING_REQUIRED_PARAM", "This reason needs an explanation")
                response["value"] = "decline"
                response["declineReason"] = option["key"]
                response["explanation"] = explanation?.ifEmpty { null }
            }
            else -> fail(400, "INVALID_PARAM", "value must be apply or decline")
        }
        caregiverSchedule().responses.add(response)
        BackendServer.ok()
    }

    route("POST", "api/vacationRequests/app") { call ->
        val caregiver = call.caregiver().userId
        val body = call.jsonObject()
        val missing = listOf("reason", "startDate", "startTime", "endDate", "endTime").filter { body.string(it).isNullOrBlank() }
        if (missing.isNotEmpty()) fail(400, "MISSING_REQUIRED_PARAM", "Missing: ${missing.joinToString()}")
        fun at(date: String, time: String) = runCatching {
            LocalDateTime.of(LocalDate.parse(body.string(date), CaregiverSchedule.day), LocalTime.parse(body.string(time), CaregiverSchedule.time))
        }.getOrNull() ?: fail(400, "INVALID_PARAM", "$date and $time are not a date and time")
        val start = at("startDate", "startTime")
        val end = at("endDate", "endTime")
        if (!end.isAfter(start)) fail(400, "INVALID_PARAM", "The end must come after the start")
        caregiverSchedule().vacationRequests.add(linkedMapOf(
            "caregiver" to caregiver, "organization" to call.organization.domainPrefix, "reason" to body.string("reason"),
            "start" to start, "end" to end, "status" to "pending",
        ))
        BackendServer.ok()
    }

    /** The client's self-schedule entry for the caregiver and its booking type, or 400. */
    fun bookingType(caregiver: String, form: Map<String, Any?>): Pair<Map<String, Any?>, Map<String, Any?>> {
        val entry = caregiverSchedule().selfSchedule.firstOrNull { it["caregiver"] == caregiver && it["client"] == form["cid"] }
            ?: fail(400, "INVALID_PARAM", "The client ${form["cid"]} can't be self-scheduled")
        val type = entry.objectList("bookingTypes").firstOrNull { it["bookingType"] == form["bookingType"] }
            ?: fail(400, "INVALID_PARAM", "Unknown booking type ${form["bookingType"]}")
        return entry to type
    }

    /** The hours of the client's visits of the booking type (their category) in the week (Monday to Sunday) of a day. */
    fun scheduledHours(client: String?, bookingType: String?, date: LocalDate): Double {
        val monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return caregiverVisits().visits.filter {
            it.client == client && it.json["category"] == bookingType &&
                it.start.toLocalDate().let { day -> !day.isBefore(monday) && day.isBefore(monday.plusWeeks(1)) }
        }.sumOf { ChronoUnit.MINUTES.between(it.start, it.end) / 60.0 }
    }

    fun hours(value: Double) = if (value % 1.0 == 0.0) value.toLong().toString() else "%.2f".format(Locale.US, value)

    fun period(date: LocalDate) = "Week of " + date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))

    route("POST", "api/mobile/caregiver/bookings/authorization/report/usage") { call ->
        val caregiver = call.caregiver().userId
        val form = call.jsonObject()
        val (entry, type) = bookingType(caregiver, form)
        val date = runCatching { LocalDate.parse(form.string("date"), DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.US)) }.getOrNull()
            ?: fail(400, "INVALID_PARAM", "date is not a MMMM dd, yyyy date")
        val left = (type["authorizedHours"] as Number).toDouble() - scheduledHours(entry.string("client"), type.string("bookingType"), date)
        BackendServer.ok(linkedMapOf("booking" to null, "error" to null, "authorizationReport" to linkedMapOf(
            "constraints" to listOf(linkedMapOf("unscheduledAmount" to hours(left), "violatedAmount" to null, "localizedUnit" to "hours", "localizedPeriod" to period(date))),
            "phoneNumber" to entry["phoneNumber"],
        )))
    }

    route("POST", "api/mobile/caregiver/bookings/v4") { call ->
        val caregiver = call.caregiver().userId
        val form = call.jsonObject()
        val (entry, type) = bookingType(caregiver, form)
        val schedule = caregiverSchedule()
        val (date, start, end) = runCatching {
            Triple(LocalDate.parse(form.string("date"), CaregiverSchedule.day), LocalTime.parse(form.string("startTime"), CaregiverSchedule.time),
                LocalTime.parse(form.string("endTime"), CaregiverSchedule.time))
        }.getOrNull() ?: fail(400, "INVALID_PARAM", "date, startTime and endTime must be MM/dd/yyyy and hh:mm a")
        if (date.isBefore(schedule.today.plusDays((type["fromDay"] as Number).toLong())) || date.isAfter(schedule.today.plusDays((type["toDay"] as Number).toLong()))) {
            fail(400, "INVALID_PARAM", "The date is outside the service dates")
        }
        if (!end.isAfter(start)) fail(400, "INVALID_PARAM", "The end must come after the start")
        val hours = ChronoUnit.MINUTES.between(start, end) / 60.0
        val over = scheduledHours(entry.string("client"), type.string("bookingType"), date) + hours - (type["authorizedHours"] as Number).toDouble()
        if (over > 0) {
            return@route BackendServer.ok(linkedMapOf("booking" to null, "error" to null, "authorizationReport" to linkedMapOf(
                "constraints" to listOf(linkedMapOf("unscheduledAmount" to null, "violatedAmount" to hours(over), "localizedUnit" to "hours", "localizedPeriod" to period(date))),
                "phoneNumber" to entry["phoneNumber"],
            )))
        }
        // Stored with the caregiver's visits (CaregiverVisitEndpoints.kt), which the calendar shows.
        val visits = caregiverVisits()
        val visit = visits.Visit(linkedMapOf(
            "id" to schedule.newVisitId(), "caregiver" to caregiver, "client" to entry["client"], "day" to ChronoUnit.DAYS.between(LocalDate.now(visits.zone), date),
            "start" to start.toString(), "minutes" to ChronoUnit.MINUTES.between(start, end), "bookingType" to "future", "category" to type["bookingType"],
        ))
        visits.visits.add(visit)
        BackendServer.ok(linkedMapOf("booking" to schedule.booking(visit), "authorizationReport" to null, "error" to null))
    }
}
