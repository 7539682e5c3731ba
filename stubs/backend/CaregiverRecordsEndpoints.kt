/*
 * Turns the seed into in-memory lists and maps in CaregiverRecords, fixing each seeded day offset
 * to a time in this machine's zone when that object is built. The routes installed here read and
 * change that object, and every handler reaches it through data.area. Expenses and availability
 * are the only parts the routes change: a new expense is appended with a counter-made id, a cancel
 * edits the stored map in place, and a put replaces the caregiver's whole availability entry. Each
 * handler keys its data by the calling account's userId. The paystub routes refuse (403) a path
 * cgId that differs from it.
 */
package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the caregiver's expenses,
// paystubs (timesheets) and weekly availability, from the app's ExpensesApi, MiscApi and AvailabilityApi
// (com.selsano.client.model.network.api) and the wire names of ExpenseBooking, BookingTimes, ExpenseResponse,
// CreateExpenseRequest, S3ImageMetadata, CaregiverAvailability, DailyAvailability and AvailabilityRequest; the
// paystub list is the raw JSON that TimesheetRepository reads ({paystubs: [{_id, timesheetnum, d: {c},
// detailTotal, detailHours, detailRate}]}).
//
// Seed key "caregiverRecords":
//   "expenseBookings": the visits an expense can be for: {"_id", "caregiver", "client", "bookingType", "day"
//       (days from today), "start", "end" (local times)}.
//   "expenses": {"_id", "caregiver", "booking", "categoryId" (an expense category of the booking's geo in the
//       organization's configuration), "amount", "rate", "description", "status", "deniedReason", "day"}.
//   "paystubs": {"_id", "caregiver", "timesheetnum", "day", "detailTotal", "detailHours", "detailRate", "html"}.
//   "availability": {"caregiver", "hoursPerWeek", "notes", "days": [{"dayOfWeek" (0 Sunday), "startTime",
//       "endTime" (hh:mma)}]}.
//
// A new expense needs one of the caregiver's visits of the last 28 days that has ended, a category of that
// visit's geo, an amount and a rate above zero and, for each attachment, a photo the file store holds;
// otherwise it answers 400. Only a pending expense can be cancelled. Availability that is put is what a
// later get returns; a range must end after it starts.

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class CaregiverRecords(data: BackendData) {
    private val seed: Map<String, Any?> = data.seed["caregiverRecords"].asObject().orEmpty()
    val zone: ZoneId = ZoneId.systemDefault()

    fun at(day: Any?, time: String?): ZonedDateTime =
        LocalDate.now(zone).plusDays((day as? Number)?.toLong() ?: 0).atTime(LocalTime.parse(time ?: "09:00")).atZone(zone)

    val bookings: List<Map<String, Any?>> = seed.objectList("expenseBookings").map { json ->
        LinkedHashMap(json).apply {
            put("startTime", at(json["day"], json.string("start")))
            put("endTime", at(json["day"], json.string("end")))
        }
    }
    val expenses: MutableList<MutableMap<String, Any?>> = seed.objectList("expenses").mapTo(ArrayList()) { json ->
        LinkedHashMap(json).apply { put("createdAt", at(json["day"], "18:00").toOffsetDateTime()) }
    }
    val paystubs: List<Map<String, Any?>> = seed.objectList("paystubs")
    val availability: MutableMap<String, Map<String, Any?>> = seed.objectList("availability").associateTo(HashMap()) { json ->
        json.string("caregiver")!! to linkedMapOf(
            "availability" to json.objectList("days").mapIndexed { index, day -> LinkedHashMap(day).apply { put("_id", "av-${json["caregiver"]}-$index") } },
            "hoursPerWeek" to json["hoursPerWeek"], "notes" to json["notes"],
        )
    }
    private var nextId = 1

    fun newId(prefix: String) = "$prefix-new-${nextId++}"
}

internal fun BackendServer.caregiverRecords(): CaregiverRecords = data.area("caregiverRecords") { CaregiverRecords(data) }

private val AVAILABILITY_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mma", Locale.US)

internal fun BackendServer.installCaregiverRecordsEndpoints() {
    fun state() = caregiverRecords()
    fun fail(status: Int, code: String, message: String): Nothing =
        throw BackendServer.ReplyException(BackendServer.error(status, code, message))
    fun iso(time: ZonedDateTime) = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time.withZoneSameInstant(ZoneOffset.UTC))

    fun bookingTimes(booking: Map<String, Any?>) = linkedMapOf(
        "s" to iso(booking["startTime"] as ZonedDateTime), "e" to iso(booking["endTime"] as ZonedDateTime),
        "timezone" to linkedMapOf("timeZoneId" to state().zone.id),
    )

    /** The expense categories of a geo, from the organization's configuration. */
    fun categories(call: BackendServer.Call, geoId: String?): List<Map<String, Any?>> =
        call.organization.configuration.objectList("geoConfigurations").firstOrNull { it.string("geoId") == geoId }
            ?.objectList("expenseCategories").orEmpty()

    /** The caregiver's visits an expense can be for: those of the last 28 days that have ended. */
    fun expenseBookings(caregiver: String) = state().bookings.filter {
        val end = it["endTime"] as ZonedDateTime
        it.string("caregiver") == caregiver && end.isBefore(ZonedDateTime.now(state().zone)) &&
            end.isAfter(ZonedDateTime.now(state().zone).minusDays(28))
    }

    fun expenseJson(call: BackendServer.Call, expense: Map<String, Any?>): Map<String, Any?> {
        val booking = state().bookings.firstOrNull { it["_id"] == expense["booking"] }
        val client = booking?.string("client")?.let { data.person("clients", it) }
        val caregiver = data.person("caregivers", expense.string("caregiver")!!)
        val geo = client?.string("geoId")
        val category = categories(call, geo).firstOrNull { it["expenseCategoryId"] == expense["categoryId"] }
        return linkedMapOf(
            "amount" to expense["amount"], "bid" to booking?.get("_id"), "bookingTime" to booking?.let(::bookingTimes),
            "bookingType" to booking?.get("bookingType"), "deniedReason" to expense["deniedReason"],
            "caregiverFirstName" to caregiver?.get("firstName"), "caregiverLastName" to caregiver?.get("lastName"),
            "category" to (category?.get("category") ?: linkedMapOf("en" to expense["categoryId"], "es" to null)),
            "cgid" to expense["caregiver"], "clientFirstName" to client?.get("firstName"), "clientLastName" to client?.get("lastName"),
            "createdAt" to DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(expense["createdAt"] as OffsetDateTime),
            "description" to expense["description"], "icon" to category?.get("icon"), "_id" to expense["_id"], "rate" to expense["rate"],
            "rateType" to category?.get("rateType"), "status" to expense["status"], "updatedAt" to expense["updatedAt"],
            "attachments" to (expense["attachments"] ?: emptyList<Any>()), "gid" to geo,
        )
    }

    fun ownExpenses(call: BackendServer.Call) = state().expenses.filter { it["caregiver"] == call.account().userId }

    route("GET", "api/mobile/caregiver/expense") { call ->
        val bookingId = call.query["bookingId"]
        BackendServer.ok(ownExpenses(call).filter { bookingId == null || it["booking"] == bookingId }
            .sortedByDescending { it["createdAt"] as OffsetDateTime }.map { expenseJson(call, it) })
    }

    route("GET", "api/mobile/caregiver/expense/bookings") { call ->
        BackendServer.ok(expenseBookings(call.account().userId).map { booking ->
            val client = data.person("clients", booking.string("client")!!)
            val duration = java.time.Duration.between(booking["startTime"] as ZonedDateTime, booking["endTime"] as ZonedDateTime).toMillis()
            linkedMapOf(
                "bookingType" to booking["bookingType"], "clientName" to "${client?.get("firstName")} ${client?.get("lastName")}",
                "gid" to client?.get("geoId"), "_id" to booking["_id"], "nTime" to bookingTimes(booking),
                "adjustedPayableMilliseconds" to null, "payableMilliseconds" to duration,
            )
        })
    }

    route("POST", "api/mobile/caregiver/expense") { call ->
        val caregiver = call.account().userId
        val body = call.jsonObject()
        val booking = expenseBookings(caregiver).firstOrNull { it["_id"] == body["bookingId"] }
            ?: fail(400, "INVALID_BOOKING", "No visit ${body["bookingId"]} of yours in the last 28 days to claim an expense for")
        val geo = data.person("clients", booking.string("client")!!)?.string("geoId")
        if (categories(call, geo).none { it["expenseCategoryId"] == body["categoryId"] }) {
            fail(400, "INVALID_CATEGORY", "No expense category ${body["categoryId"]} for this visit")
        }
        val amount = (body["amount"] as? Number)?.toDouble() ?: 0.0
        val rate = (body["rate"] as? Number)?.toDouble() ?: 0.0
        if (amount <= 0.0) fail(400, "INVALID_AMOUNT", "The amount must be more than zero")
        if (rate <= 0.0) fail(400, "INVALID_RATE", "The rate must be more than zero")
        val attachments = body.objectList("attachments")
        val missing = attachments.filter { files()["${it["b"]}/${it["k"]}"] == null }
        if (missing.isNotEmpty()) fail(400, "ATTACHMENT_NOT_FOUND", "No uploaded photo ${missing.joinToString { it.string("k").orEmpty() }}")
        val expense = linkedMapOf<String, Any?>(
            "_id" to state().newId("ex"), "caregiver" to caregiver, "booking" to booking["_id"], "categoryId" to body["categoryId"],
            "amount" to amount, "rate" to rate, "description" to body.string("description")?.takeIf { it.isNotBlank() },
            "status" to "PENDING", "attachments" to attachments, "createdAt" to OffsetDateTime.now(),
        )
        state().expenses += expense
        BackendServer.ok(expenseJson(call, expense))
    }

    route("PUT", "api/mobile/caregiver/expense/{expenseId}/cancel") { call ->
        val expense = ownExpenses(call).firstOrNull { it["_id"] == call.pathParams["expenseId"] }
            ?: fail(404, "NOT_FOUND", "No expense ${call.pathParams["expenseId"]}")
        if (expense["status"] != "PENDING") fail(400, "INVALID_STATUS", "Only a pending expense can be cancelled")
        expense["status"] = "CANCELLED"
        expense["updatedAt"] = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.now())
        BackendServer.ok(expenseJson(call, expense))
    }

    fun ownCaregiver(call: BackendServer.Call): String {
        val caregiver = call.account().userId
        if (call.pathParams["cgId"] != caregiver) fail(403, "FORBIDDEN", "Not your paystubs")
        return caregiver
    }

    route("GET", "api/caregiverPaystubs/{cgId}") { call ->
        val caregiver = ownCaregiver(call)
        BackendServer.ok(linkedMapOf("paystubs" to state().paystubs.filter { it["caregiver"] == caregiver }.map {
            linkedMapOf(
                "_id" to it["_id"], "timesheetnum" to it["timesheetnum"],
                "d" to linkedMapOf("c" to DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(state().at(it["day"], "12:00").toOffsetDateTime())),
                "detailTotal" to it["detailTotal"], "detailHours" to it["detailHours"], "detailRate" to it["detailRate"],
            )
        }))
    }

    route("GET", "api/caregivers/paystub/html/{cgId}/{paystubId}") { call ->
        val caregiver = ownCaregiver(call)
        val paystub = state().paystubs.firstOrNull { it["caregiver"] == caregiver && it["_id"] == call.pathParams["paystubId"] }
            ?: fail(404, "NOT_FOUND", "No paystub ${call.pathParams["paystubId"]}")
        BackendServer.ok(BackendServer.Html(paystub.string("html").orEmpty()))
    }

    route("GET", "api/mobile/caregiver/availability") { call ->
        BackendServer.ok(state().availability[call.account().userId] ?: linkedMapOf("availability" to emptyList<Any>()))
    }

    route("PUT", "api/mobile/caregiver/availability") { call ->
        val caregiver = call.account().userId
        val sent = call.jsonObject()["availability"].asObject() ?: fail(400, "INVALID_PARAM", "availability is required")
        val hours = (sent["hoursPerWeek"] as? Number)?.toDouble()
        if (hours != null && (hours < 0 || hours > 168)) fail(400, "INVALID_HOURS", "Hours per week must be between 0 and 168")
        val days = sent.objectList("availability").mapIndexed { index, day ->
            val dayOfWeek = (day["dayOfWeek"] as? Number)?.toInt()?.takeIf { it in 0..6 } ?: fail(400, "INVALID_DAY", "dayOfWeek must be 0 to 6")
            fun time(name: String) = runCatching { LocalTime.parse(day.string(name)!!.uppercase(Locale.US), AVAILABILITY_TIME) }.getOrNull()
                ?: fail(400, "INVALID_TIME", "$name is not a time (hh:mma): ${day[name]}")
            if (!time("endTime").isAfter(time("startTime"))) fail(400, "INVALID_RANGE", "A range must end after it starts")
            linkedMapOf("dayOfWeek" to dayOfWeek, "startTime" to day["startTime"], "endTime" to day["endTime"],
                "_id" to (day.string("_id") ?: "av-$caregiver-new-$index"))
        }
        val stored = linkedMapOf("availability" to days, "hoursPerWeek" to hours, "notes" to sent["notes"])
        state().availability[caregiver] = stored
        BackendServer.ok(stored)
    }
}
