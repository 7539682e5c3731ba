package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the caregiver's visits
// and their work, from the app's LandingApi, BookingApi, SignatureApi, TasksApi, BroadcastApi
// (com.selsano.client.model.network.api), GeofenceApi and LocationApi (com.lanvalio.core.network.api),
// and the wire names of their Moshi adapters (Booking, BookingTimes, CheckIn/CheckOut, CheckInOutData,
// RunningLateData, TimelineItem/CData, TextPhotoUpdate, RateDayBody, Signature, BookingTask,
// BookingSubTask, SubmitTaskRequest, TaskReportRequest, Broadcast, LandingPageContent,
// IncompleteTaskSections, BookingCardResponse).
//
// Seed key "caregiverVisits":
//   "visits": each with "id", "caregiver", "client" (ids of the seed's people), either "day" (days from
//       today) and "start" ("HH:mm") or "startsInMinutes" (from now; it starts on today's date, near
//       midnight at the day's first or last minute, and ends where the minutes from now put it),
//       "minutes" (length), "bookingType",
//       "category", "instructions", "entryInfo", "careplanSummary", "contacts" ({"name", "phone"}),
//       "requiresSignature" (the client's), "requiresCaregiverSignature", "signed" (types already
//       signed), "checkIn"/"checkOut" ({"atMinutes": minutes after the start}, at the client's
//       address), "tasks" (BookingTask's wire form less "bid"; "completed": true for one done),
//       "timeline" (earlier entries: "st", "minutesAgo", "notes", "caregiver", and for a done task
//       "task": {"header", "type", "questionType", "value"}).
//   "broadcasts": each with "id", "title", "sender", "broadcastText", "acknowledgementText",
//       "okBtnText", "ignoreBtnText", "fromDay"/"toDay" (days from today), "urgent",
//       "mustAcknowledge", "caregivers" (ids it is sent to).
// Times are in this machine's zone. A check-in or check-out is stored with its time, place and
// reasons and changes the visit's state; one that the app's own checks failed (too far from the
// client or outside the visit's time) and that gives no reason is kept as a failed attempt only.
// Visits, tasks and signatures are the signed-in caregiver's own (404 for another's).

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CaregiverVisits(val data: BackendData) {
    private val seed: Map<String, Any?> = data.seed["caregiverVisits"].asObject().orEmpty()
    val zone: ZoneId = ZoneId.systemDefault()

    inner class Visit(val json: Map<String, Any?>) {
        val id: String = json.string("id")!!
        val caregiver: String = json.string("caregiver")!!
        val client: String = json.string("client")!!
        private val fromNow: ZonedDateTime? = (json["startsInMinutes"] as? Number)?.let {
            ZonedDateTime.now(zone).plusMinutes(it.toLong()).truncatedTo(ChronoUnit.MINUTES)
        }
        val start: ZonedDateTime = fromNow?.let { onToday(it) }
            ?: LocalDate.now(zone).plusDays(number(json["day"])).atTime(LocalTime.parse(json.string("start") ?: "09:00")).atZone(zone)
        val end: ZonedDateTime = (fromNow ?: start).plusMinutes((json["minutes"] as? Number)?.toLong() ?: 120)
        /** The check-in/out radius around the client's address, in kilometres (Booking.checkInOutRadius). */
        val radius = (json["radius"] as? Number)?.toDouble() ?: 0.2
        var checkIn: MutableMap<String, Any?>? = json["checkIn"].asObject()?.let { at(it, true) }
        var checkOut: MutableMap<String, Any?>? = json["checkOut"].asObject()?.let { at(it, false) }
        /** Check-ins and check-outs that the app's checks failed and no reason excused. */
        val attempts: MutableList<Map<String, Any?>> = ArrayList()
        var rating: Map<String, Any?>? = null
        /** Signatures by type (CLIENT, CAREGIVER): "status" SIGNED or SKIPPED, the name, times and image. */
        val signatures = LinkedHashMap<String, Map<String, Any?>>().apply {
            (json["signed"] as? List<*>).orEmpty().forEach { put(it as String, linkedMapOf("status" to "SIGNED")) }
        }
        val tasks: List<MutableMap<String, Any?>> = json.objectList("tasks").map { task ->
            LinkedHashMap(task).apply {
                put("bid", id)
                if (task["completed"] == true) {
                    put("isSubmitted", true)
                    put("completedTime", utc(start.plusMinutes(30)))
                }
                remove("completed")
            }
        }
        /** Timeline entries (TimelineItem's wire form), oldest first. */
        val timeline: MutableList<Map<String, Any?>> = json.objectList("timeline").mapTo(ArrayList()) {
            item(it.string("st")!!, ZonedDateTime.now(zone).minusMinutes(number(it["minutesAgo"])),
                linkedMapOf("notes" to it.string("notes"), "caregiver" to linkedMapOf("fn" to (it.string("caregiver") ?: firstName(caregiver))),
                    "selectedTask" to it["task"].asObject()?.let { task ->
                        linkedMapOf("t" to task["type"], "th" to task["header"], "ctrlValue" to task["value"], "topt" to task["questionType"], "opt" to emptyList<Any?>())
                    }))
        }

        init {
            checkIn?.let { timeline.add(0, item("caregiverArrived", ZonedDateTime.parse(it.string("at")!!), linkedMapOf())) }
            checkOut?.let { timeline.add(item("caregiverDeparted", ZonedDateTime.parse(it.string("at")!!), linkedMapOf())) }
        }

        val clientPerson: Map<String, Any?> get() = data.person("clients", client).orEmpty()
        val organization: String? get() = clientPerson.string("organization")

        /** The client's address as [longitude, latitude]. */
        val coords: List<Double>? get() = clientPerson["address"].asObject()?.let {
            listOf((it["lng"] as Number).toDouble(), (it["lat"] as Number).toDouble())
        }

        private fun at(json: Map<String, Any?>, isIn: Boolean): MutableMap<String, Any?> {
            val time = start.plusMinutes(number(json["atMinutes"]))
            return linkedMapOf("success" to true, "t" to checkTime(time), "coords" to coords, "at" to time.toString(), "in" to isIn)
        }

        val requiredSignatures: List<String>
            get() = listOfNotNull("CLIENT".takeIf { json["requiresSignature"] == true },
                "CAREGIVER".takeIf { json["requiresCaregiverSignature"] == true })

        val unsignedSignatures: List<String> get() = requiredSignatures.filter { it !in signatures }

        fun completedTasks() = tasks.count { it["isSubmitted"] == true || it["isNA"] == true }

        fun state(now: ZonedDateTime = ZonedDateTime.now(zone)): String = when {
            checkOut != null -> "CHECKED_OUT"
            checkIn != null -> "CHECKED_IN"
            now.isAfter(end) -> "MISSED"
            now.isAfter(start) -> "LATE"
            else -> "SCHEDULED"
        }
    }

    /** [time] kept on today's date: a time of an earlier or a later day is today's first or last minute. */
    fun onToday(time: ZonedDateTime): ZonedDateTime {
        val today = LocalDate.now(zone)
        return when {
            time.toLocalDate() < today -> today.atStartOfDay(zone)
            time.toLocalDate() > today -> today.atTime(23, 59).atZone(zone)
            else -> time
        }
    }

    fun firstName(caregiver: String) = data.person("caregivers", caregiver)?.string("firstName")

    fun number(value: Any?): Long = (value as? Number)?.toLong() ?: 0

    var nextItem = 1

    fun item(st: String, time: ZonedDateTime, cdata: Map<String, Any?>): Map<String, Any?> =
        linkedMapOf("_id" to "tl-${nextItem++}", "st" to st, "cdata" to cdata, "d" to utc(time))

    /** The seed's visits and the self-scheduled ones (CaregiverScheduleEndpoints.kt). */
    val visits: MutableList<Visit> = seed.objectList("visits").mapTo(ArrayList()) { Visit(it) }

    val broadcasts: List<Map<String, Any?>> = seed.objectList("broadcasts")

    /** Each broadcast's answers by caregiver: the type sent and when. */
    val broadcastAnswers = LinkedHashMap<Pair<String, String>, Map<String, Any?>>()

    /** What the location endpoints received: the tracked locations, each caregiver's last one, geofence events. */
    val locations: MutableList<Map<String, Any?>> = ArrayList()
    val lastKnownLocations = LinkedHashMap<String, List<Any?>>()
    val geofenceEvents: MutableList<Map<String, Any?>> = ArrayList()

    fun visit(id: String?) = visits.firstOrNull { it.id == id }

    companion object {
        fun utc(time: ZonedDateTime): String =
            DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time.withZoneSameInstant(ZoneOffset.UTC).toOffsetDateTime())

        /** The check-in/out time in the form the app writes it (CheckIn.t). */
        fun checkTime(time: ZonedDateTime): String =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(time.withZoneSameInstant(ZoneOffset.UTC))

        /** Metres between two [longitude, latitude] points. */
        fun distance(a: List<Double>, b: List<Double>): Double {
            val (lng1, lat1) = a.map { Math.toRadians(it) }
            val (lng2, lat2) = b.map { Math.toRadians(it) }
            val h = sin((lat2 - lat1) / 2).let { it * it } + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).let { it * it }
            return 2 * 6_371_000.0 * atan2(sqrt(h), sqrt(1 - h))
        }
    }
}

fun BackendServer.caregiverVisits(): CaregiverVisits = data.area("caregiverVisits") { CaregiverVisits(data) }

internal fun BackendServer.installCaregiverVisitEndpoints() {
    fun fail(status: Int, code: String, message: String): Nothing =
        throw BackendServer.ReplyException(BackendServer.error(status, code, message))

    fun caregiver(call: BackendServer.Call): BackendData.Account {
        val account = call.account()
        if (account.role != "CAREGIVER") fail(403, "FORBIDDEN", "Caregivers only")
        return account
    }

    fun myVisits(call: BackendServer.Call): List<CaregiverVisits.Visit> {
        val account = caregiver(call)
        return caregiverVisits().visits.filter { it.caregiver == account.userId && it.organization == call.organization.domainPrefix }
            .sortedBy { it.start }
    }

    fun visit(call: BackendServer.Call, id: String? = call.pathParams["bid"]): CaregiverVisits.Visit =
        myVisits(call).firstOrNull { it.id == id } ?: fail(404, "NOT_FOUND", "No visit $id")

    fun name(person: Map<String, Any?>?) = listOfNotNull(person?.string("firstName"), person?.string("lastName")).joinToString(" ")

    fun address(person: Map<String, Any?>): String = person["address"].asObject()?.let {
        "${it.string("street")}, ${it.string("city")}, ${it.string("state")} ${it.string("zip")}"
    }.orEmpty()

    fun times(v: CaregiverVisits.Visit) = linkedMapOf(
        "s" to CaregiverVisits.utc(v.start), "e" to CaregiverVisits.utc(v.end), "timezone" to linkedMapOf("timeZoneId" to v.start.zone.id),
    )

    /** Booking's wire form. */
    fun booking(v: CaregiverVisits.Visit): Map<String, Any?> {
        val client = v.clientPerson
        return linkedMapOf(
            "_id" to v.id, "address" to linkedMapOf("coords" to v.coords, "formatted" to address(client)),
            "otherCheckInOutLocations" to emptyList<Any?>(), "careplanSummary" to v.json.string("careplanSummary"),
            "entryInfo" to v.json.string("entryInfo"), "cid" to v.client, "cfn" to client.string("firstName"), "cln" to client.string("lastName"),
            "checkIn" to v.checkIn?.let { it - "at" - "in" }, "checkOut" to v.checkOut?.let { it - "at" - "in" },
            "clientDisplayName" to name(client), "clientContacts" to v.json.objectList("contacts"), "continuous" to null,
            "nTime" to times(v), "mobileDisplayName" to v.json.string("category"),
            "requiresSignature" to (v.json["requiresSignature"] == true), "requiresCaregiverSignature" to (v.json["requiresCaregiverSignature"] == true),
            "hasClientSignature" to ("CLIENT" in v.signatures), "hasCaregiverSignature" to ("CAREGIVER" in v.signatures),
            "completedBookingTasks" to v.completedTasks(), "totalBookingTasks" to v.tasks.size,
            "bookingType" to (v.json.string("bookingType") ?: "future"),
            "checkOutLateThreshold" to 20, "checkOutEarlyThreshold" to 30, "checkInLateThreshold" to 5, "checkInEarlyThreshold" to 30,
            "checkInBuffer" to 30, "checkOutBuffer" to 30,
            "approvedStartTime" to v.checkIn?.let { CaregiverVisits.utc(ZonedDateTime.parse(it.string("at"))) },
            "suggestedCheckoutTime" to null,
            "approvedEndTime" to v.checkOut?.let { CaregiverVisits.utc(ZonedDateTime.parse(it.string("at"))) },
            "checkOutRequirements" to linkedMapOf("requireCompletedTasksOnCheckout" to (v.json["requireCompletedTasks"] == true),
                "requireLocationOnCheckin" to false, "requireLocationOnCheckout" to false),
            "disableGPSTracking" to false, "checkInOutRadius" to v.radius, "visitInstructions" to v.json.string("instructions"),
        )
    }
    // A self-scheduled visit is answered in this form too (CaregiverScheduleEndpoints.kt).
    caregiverSchedule().booking = ::booking

    fun signature(v: CaregiverVisits.Visit, type: String) = linkedMapOf(
        "_id" to v.id, "signatureType" to type, "cgid" to v.caregiver, "cid" to v.client,
        "startDate" to CaregiverVisits.utc(v.start), "endDate" to CaregiverVisits.utc(v.end),
        "clientDisplayName" to name(v.clientPerson), "caregiverDisplayName" to name(data.person("caregivers", v.caregiver)),
    )

    /** The visits from a week back to a month ahead, as the offline store keeps them. */
    fun syncWindow(call: BackendServer.Call): List<CaregiverVisits.Visit> {
        val today = LocalDate.now(caregiverVisits().zone)
        return myVisits(call).filter { it.start.toLocalDate() >= today.minusDays(7) && it.start.toLocalDate() <= today.plusDays(31) }
    }

    fun card(v: CaregiverVisits.Visit) = linkedMapOf(
        "bookingId" to v.id,
        "clientInformation" to listOf(linkedMapOf("name" to name(v.clientPerson), "address" to address(v.clientPerson), "bookingType" to v.json.string("bookingType"))),
        "state" to v.state(), "missingSignatures" to v.unsignedSignatures.isNotEmpty(), "completedTasks" to v.completedTasks(),
        "totalTasks" to v.tasks.size, "startDate" to CaregiverVisits.utc(v.start), "endDate" to CaregiverVisits.utc(v.end),
        "timezoneId" to v.start.zone.id, "bookingType" to (v.json.string("bookingType") ?: "future"),
    )

    /** Visits over (or checked out) whose tasks are not all done. */
    fun incompleteTasks(call: BackendServer.Call) = syncWindow(call).filter {
        (it.checkOut != null || it.end.isBefore(ZonedDateTime.now(it.start.zone))) && it.completedTasks() < it.tasks.size
    }

    /** Signatures still owed for visits checked out or over. */
    fun missingSignatures(call: BackendServer.Call) = syncWindow(call).filter {
        it.checkOut != null || it.end.isBefore(ZonedDateTime.now(it.start.zone))
    }.flatMap { v -> v.unsignedSignatures.map { signature(v, it) } }

    // Landing page
    route("GET", "api/mobile/caregiver/landing/v3") { call ->
        val notifications = ArrayList<Map<String, Any?>>()
        incompleteTasks(call).size.takeIf { it > 0 }?.let {
            notifications += linkedMapOf("message" to "$it ${if (it == 1) "visit has" else "visits have"} incomplete tasks", "notificationType" to "TASKS")
        }
        missingSignatures(call).size.takeIf { it > 0 }?.let {
            notifications += linkedMapOf("message" to "$it ${if (it == 1) "signature is" else "signatures are"} missing", "notificationType" to "SIGNATURES")
        }
        // Self-scheduling: the caregiverSchedule area (CaregiverScheduleEndpoints.kt).
        val configurations = selfScheduleClients(call.organization.domainPrefix, caregiver(call).userId)
        BackendServer.ok(linkedMapOf("notificationSection" to linkedMapOf("notifications" to notifications), "clientConfigurations" to configurations))
    }
    route("GET", "api/mobile/caregiver/landing/v3/incomplete-tasks") { call ->
        val sections = incompleteTasks(call).sortedByDescending { it.start }.groupBy { it.start.toLocalDate() }.map { (day, visits) ->
            linkedMapOf("sectionDateTitle" to DateTimeFormatter.ofPattern("EEEE, MMMM d", java.util.Locale.US).format(day),
                "bookingsForDay" to visits.map { card(it) })
        }
        BackendServer.ok(linkedMapOf("incompleteTaskSections" to sections))
    }

    // Bookings
    route("GET", "api/mobile/caregiver/bookings/v4/current") { call ->
        val now = ZonedDateTime.now(caregiverVisits().zone)
        val visits = myVisits(call)
        val current = visits.firstOrNull { it.checkIn != null && it.checkOut == null }
            ?: visits.firstOrNull { it.checkIn == null && it.end.isAfter(now) }
        if (current == null) BackendServer.Reply(204) else BackendServer.ok(booking(current))
    }
    route("POST", "api/mobile/caregiver/bookings/v4/search") { call ->
        val body = call.jsonObject()
        fun day(name: String) = runCatching { LocalDate.parse(body.string(name), DateTimeFormatter.ofPattern("MM/dd/yyyy")) }.getOrNull()
            ?: fail(400, "INVALID_PARAM", "$name is not a MM/dd/yyyy date")
        val from = day("startDate")
        val to = day("endDate")
        BackendServer.ok(myVisits(call).filter { it.start.toLocalDate() in from..to }.map { booking(it) })
    }
    route("GET", "api/mobile/caregiver/bookings/v4/sync") { call -> BackendServer.ok(syncWindow(call).map { booking(it) }) }
    route("GET", "api/mobile/caregiver/bookings/v4/{bid}") { call -> BackendServer.ok(booking(visit(call))) }

    fun checkInOut(call: BackendServer.Call, isIn: Boolean): BackendServer.Reply {
        val v = visit(call)
        val body = call.jsonObject()
        val type = body.string("type")
        if (type != (if (isIn) "CHECK_IN" else "CHECK_OUT")) fail(400, "INVALID_PARAM", "type must be ${if (isIn) "CHECK_IN" else "CHECK_OUT"}")
        val time = runCatching { OffsetDateTime.parse(body.string("time")).atZoneSameInstant(caregiverVisits().zone) }.getOrNull()
            ?: fail(400, "INVALID_PARAM", "time is not a date and time")
        if (isIn && v.checkIn != null) fail(409, "ALREADY_CHECKED_IN", "The visit is already checked in")
        if (!isIn && v.checkIn == null) fail(409, "NOT_CHECKED_IN", "The visit is not checked in")
        if (!isIn && v.checkOut != null) fail(409, "ALREADY_CHECKED_OUT", "The visit is already checked out")
        @Suppress("UNCHECKED_CAST")
        val coords = (body["coords"] as? List<Any?>)?.map { (it as Number).toDouble() }
        val outOfFence = coords == null || v.coords?.let { CaregiverVisits.distance(coords, it) > v.radius * 1000 } != false
        val early = if (isIn) time.isBefore(v.start.minusMinutes(30)) else time.isBefore(v.end.minusMinutes(30))
        val late = if (isIn) time.isAfter(v.start.plusMinutes(5)) else time.isAfter(v.end.plusMinutes(20))
        val record = linkedMapOf<String, Any?>("time" to CaregiverVisits.utc(time), "coords" to coords, "outOfFence" to outOfFence,
            "earlyLateReason" to body.string("earlyLateReason"), "outOfFenceReason" to body.string("outOfFenceReason"),
            "timeValidation" to body["timeValidation"], "taskValidation" to body["taskValidation"], "locationValidation" to body["locationValidation"])
        val excused = (!outOfFence || record["outOfFenceReason"] != null) && (!(early || late) || record["earlyLateReason"] != null)
        if (!excused) {
            v.attempts += record + ("type" to type)
            return BackendServer.ok()
        }
        val stored = linkedMapOf<String, Any?>("success" to true, "t" to CaregiverVisits.checkTime(time), "coords" to coords, "at" to time.toString(), "in" to isIn) +
            record.filterKeys { it.endsWith("Reason") }
        if (isIn) v.checkIn = LinkedHashMap(stored) else v.checkOut = LinkedHashMap(stored)
        v.timeline += caregiverVisits().item(if (isIn) "caregiverArrived" else "caregiverDeparted", time, linkedMapOf())
        return BackendServer.ok()
    }
    route("POST", "api/mobile/caregiver/bookings/v4/{bid}/checkin") { call -> checkInOut(call, true) }
    route("POST", "api/mobile/caregiver/bookings/v4/{bid}/checkout") { call -> checkInOut(call, false) }
    route("POST", "api/mobile/caregiver/bookings/v4/{bid}/runLate") { call ->
        val v = visit(call)
        val body = call.jsonObject()
        val minutes = (body["minsAway"] as? Number)?.toInt() ?: fail(400, "MISSING_REQUIRED_PARAM", "minsAway is required")
        if (v.checkIn != null) fail(409, "ALREADY_CHECKED_IN", "The visit is already checked in")
        v.timeline += caregiverVisits().item("caregiverLate", ZonedDateTime.now(caregiverVisits().zone),
            linkedMapOf("minsAway" to minutes.toString(), "notes" to body.string("reason"), "caregiver" to linkedMapOf("fn" to body.string("cgfn"))))
        BackendServer.ok()
    }
    route("POST", "api/bookings/rating/caregiver/{bid}") { call ->
        val v = visit(call)
        val body = call.jsonObject()
        val value = body.string("value") ?: fail(400, "MISSING_REQUIRED_PARAM", "value is required")
        v.rating = linkedMapOf("value" to value, "comment" to body.string("comment"))
        BackendServer.ok()
    }
    route("GET", "api/clientFeeds/booking/{bid}") { call -> BackendServer.ok(visit(call).timeline.sortedBy { it.string("d") }.reversed()) }
    route("POST", "api/bookings/freeTextUpdate/{bid}") { call ->
        val v = visit(call)
        val body = call.jsonObject()
        val text = body.string("text").orEmpty()
        val image = body["image"].asObject()
        if (text.isBlank() && image == null) fail(400, "MISSING_REQUIRED_PARAM", "An update needs a text or a photo")
        val cdata = linkedMapOf<String, Any?>("notes" to text, "caregiver" to linkedMapOf("fn" to caregiverVisits().firstName(v.caregiver)))
        if (image != null) cdata["files"] = listOf(linkedMapOf("_800" to linkedMapOf("k" to image.string("k"))))
        v.timeline += caregiverVisits().item(if (image != null) "photoUpdate" else "textUpdate", ZonedDateTime.now(caregiverVisits().zone), cdata)
        BackendServer.ok()
    }

    // Signatures
    route("GET", "api/mobile/caregiver/signatures/v3") { call ->
        BackendServer.ok(linkedMapOf("signatures" to syncWindow(call).flatMap { v -> v.unsignedSignatures.map { signature(v, it) } }))
    }
    route("GET", "api/mobile/caregiver/signatures/v3/for/booking/{bid}") { call ->
        val v = visit(call)
        BackendServer.ok(linkedMapOf("signatures" to v.unsignedSignatures.map { signature(v, it) }))
    }
    route("GET", "api/mobile/caregiver/signatures/v3/for/caregiver") { call -> BackendServer.ok(linkedMapOf("signatures" to missingSignatures(call))) }
    route("POST", "api/mobile/caregiver/signatures/v3/sign/{bid}") { call ->
        val v = visit(call)
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: fail(400, "INVALID_PARAM", "A multipart body is required")
        val parts = call.rawBody.split("--$boundary").drop(1).dropLast(1).associate { part ->
            val (head, content) = part.removePrefix("\r\n").split("\r\n\r\n", limit = 2) + ""
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            name to (head to content.removeSuffix("\r\n"))
        }
        val type = listOf("CLIENT", "CAREGIVER").firstOrNull { it in parts } ?: fail(400, "MISSING_REQUIRED_PARAM", "No signature image")
        if (type !in v.requiredSignatures) fail(400, "INVALID_PARAM", "The visit needs no $type signature")
        val text = parts["signatureText"]?.second.orEmpty()
        if (text.isBlank()) fail(400, "MISSING_REQUIRED_PARAM", "signatureText is required")
        val (head, image) = parts.getValue(type)
        if (image.isEmpty()) fail(400, "MISSING_REQUIRED_PARAM", "The signature image is empty")
        v.signatures[type] = linkedMapOf("status" to "SIGNED", "signatureText" to text, "signatureTime" to parts["signatureTime"]?.second,
            "signatureStartTime" to parts["signatureStartTime"]?.second, "signatureEndTime" to parts["signatureEndTime"]?.second,
            "fileName" to Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1), "image" to image)
        BackendServer.ok(linkedMapOf("status" to "SIGNED"))
    }
    route("POST", "api/mobile/caregiver/signatures/v3/sign/{bid}/skip") { call ->
        val v = visit(call)
        val type = call.jsonObject().string("signatureType") ?: fail(400, "MISSING_REQUIRED_PARAM", "signatureType is required")
        if (type !in v.requiredSignatures) fail(400, "INVALID_PARAM", "The visit needs no $type signature")
        v.signatures[type] = linkedMapOf("status" to "SKIPPED")
        BackendServer.ok(linkedMapOf("status" to "SKIPPED"))
    }

    // Tasks
    route("GET", "api/mobile/caregiver/tasks") { call -> BackendServer.ok(syncWindow(call).flatMap { it.tasks }) }
    route("GET", "api/mobile/caregiver/tasks/for/booking/{bid}") { call -> BackendServer.ok(visit(call).tasks) }

    fun task(call: BackendServer.Call): Pair<CaregiverVisits.Visit, MutableMap<String, Any?>> {
        val id = call.pathParams["id"]
        return myVisits(call).firstNotNullOfOrNull { v -> v.tasks.firstOrNull { it["id"] == id }?.let { v to it } }
            ?: fail(404, "NOT_FOUND", "No task $id")
    }

    /** A done task in the timeline (TimelineItemTask's wire form). */
    fun taskUpdate(v: CaregiverVisits.Visit, task: Map<String, Any?>) {
        val value = task["completedValue"]
        val options = task.objectList("options").map {
            linkedMapOf("b" to (value == it["id"] || value == it["value"] || (value as? List<*>)?.contains(it["id"]) == true), "t" to it["value"])
        }
        v.timeline += caregiverVisits().item("taskUpdate", ZonedDateTime.now(caregiverVisits().zone), linkedMapOf(
            "selectedTask" to linkedMapOf("t" to task["taskType"], "th" to task["header"], "ctrlValue" to value?.toString(),
                "topt" to task["questionType"], "opt" to options),
            "caregiver" to linkedMapOf("fn" to caregiverVisits().firstName(v.caregiver))))
    }

    route("POST", "api/mobile/caregiver/tasks/{id}/submit") { call ->
        val (v, task) = task(call)
        val body = call.jsonObject()
        if (body["completedValue"] == null && body["completedDuration"] == null) fail(400, "MISSING_REQUIRED_PARAM", "completedValue is required")
        for (name in listOf("completedValue", "completedDuration", "completedNotes", "completedTime", "completedUnitId", "gpsCoords")) {
            body[name]?.let { task[name] = it }
        }
        task["isSubmitted"] = true
        taskUpdate(v, task)
        BackendServer.ok()
    }

    fun report(call: BackendServer.Call, submit: Boolean): BackendServer.Reply {
        val (v, task) = task(call)
        val body = call.jsonObject()
        val sub = body.string("subtaskId")?.let { id ->
            task.objectList("subTasks").firstOrNull { it["id"] == id } ?: fail(404, "NOT_FOUND", "No subtask $id")
        }
        @Suppress("UNCHECKED_CAST")
        val target = (sub as? MutableMap<String, Any?>) ?: task
        for (name in listOf("completedValue", "completedDuration", "completedTime", "completedUnitId")) {
            body[name]?.let { target[name] = it }
        }
        if (sub != null) target["isSubmitted"] = true
        if (submit || body["isSubmit"] == true) {
            task["isSubmitted"] = true
            taskUpdate(v, task)
        }
        return BackendServer.ok()
    }
    route("POST", "api/mobile/caregiver/tasks/report/{id}/submit") { call -> report(call, true) }
    route("POST", "api/mobile/caregiver/tasks/report/{id}/update") { call -> report(call, false) }

    // Announcements
    fun broadcastsOf(call: BackendServer.Call): List<Map<String, Any?>> {
        val account = caregiver(call)
        val today = LocalDate.now(caregiverVisits().zone)
        return caregiverVisits().broadcasts.filter { b ->
            account.userId in (b["caregivers"] as? List<*>).orEmpty() &&
                today in today.plusDays(caregiverVisits().number(b["fromDay"]))..today.plusDays(caregiverVisits().number(b["toDay"])) &&
                caregiverVisits().broadcastAnswers[b.string("id")!! to account.userId] == null
        }
    }
    route("GET", "api/mobile/caregiver/broadcasts") { call ->
        val today = LocalDate.now(caregiverVisits().zone)
        val list = broadcastsOf(call).map { b ->
            linkedMapOf("_id" to b["id"], "title" to b["title"], "sender" to b["sender"], "broadcastText" to b["broadcastText"],
                "acknowledgementText" to b["acknowledgementText"], "okBtnText" to b["okBtnText"], "ignoreBtnText" to b["ignoreBtnText"],
                "startDate" to CaregiverVisits.utc(today.plusDays(caregiverVisits().number(b["fromDay"])).atStartOfDay(caregiverVisits().zone)),
                "endDate" to CaregiverVisits.utc(today.plusDays(caregiverVisits().number(b["toDay"]) + 1).atStartOfDay(caregiverVisits().zone)),
                "urgent" to (b["urgent"] == true), "mustAcknowledge" to (b["mustAcknowledge"] == true),
                "caregivers" to linkedMapOf("viewedDate" to null, "completedDate" to null, "sendTime" to null))
        }
        BackendServer.ok(linkedMapOf("broadcasts" to list, "count" to list.size))
    }
    route("PUT", "api/caregiverBroadcasts/{id}/respond") { call ->
        val account = caregiver(call)
        val id = call.pathParams["id"]!!
        if (caregiverVisits().broadcasts.none { it["id"] == id && account.userId in (it["caregivers"] as? List<*>).orEmpty() }) {
            fail(404, "NOT_FOUND", "No broadcast $id")
        }
        val type = call.jsonObject().string("type") ?: fail(400, "MISSING_REQUIRED_PARAM", "type is required")
        caregiverVisits().broadcastAnswers[id to account.userId] = linkedMapOf("type" to type, "at" to OffsetDateTime.now().toString())
        BackendServer.ok()
    }

    // Locations
    route("PUT", "api/caregiverLocations") { call ->
        val account = caregiver(call)
        val list = call.jsonObject()["locations"] as? List<*> ?: fail(400, "MISSING_REQUIRED_PARAM", "locations is required")
        list.forEach { caregiverVisits().locations += linkedMapOf("caregiver" to account.userId, "location" to it) }
        BackendServer.ok()
    }
    route("POST", "api/caregivers/lastKnownLocation") { call ->
        val account = caregiver(call)
        val coords = call.jsonObject()["coords"] as? List<*> ?: fail(400, "MISSING_REQUIRED_PARAM", "coords is required")
        caregiverVisits().lastKnownLocations[account.userId] = coords
        BackendServer.ok()
    }
    route("POST", "api/geofencing/event/booking/{bid}") { call ->
        val v = visit(call)
        caregiverVisits().geofenceEvents += linkedMapOf("visit" to v.id) + call.jsonObject()
        BackendServer.ok()
    }
}
