package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the caregiver's time off
// and paid time, from the app's PTOApi (com.lanvalio.core.network.api.caregiver) and the wire names of
// its Moshi adapters (PTOConfigResponse, PTOLocationResponse, PTOAvailablePayrollBalance,
// PaidTimeListItem, TempUnavailabilityListItem, DateTime and the create, update and cancel bodies).
//
// Seed key "pto":
//   "locations": PTOLocationResponse's wire form (id, name, timezoneId, ptoPolicyHTML).
//   "balances": each caregiver's balance per location and payroll balance type ("caregiver", "locationId",
//       "availableBalance" in hours, "payrollBalanceType" {id, text}).
//   "requests": "kind" ("unavailability" or "pay"), "id", "caregiver", "locationId", "status" (pending,
//       approved, rejected, cancelled), "requestReason", "createdDay" (days from today), "adminNote",
//       "adminActionDay"; an unavailability has "reasonType" and its local "startDay"/"startTime",
//       "endDay"/"endTime" and may name its "paidTime" request; a pay request has "payrollBalanceTypeId",
//       "amountRequested" (hours), "desiredPayDay" and may name its "unavailability".
// A balance's available hours are the seed's less the hours of the caregiver's pending and approved pay
// requests of that type and location; asking for more answers 400 with an APIErrorBody. Only pending
// requests can be changed or cancelled; cancelling one cancels the request linked to it.

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class PTOState(data: BackendData) {
    private val seed: Map<String, Any?> = data.seed["pto"].asObject().orEmpty()
    val locations: List<Map<String, Any?>> = seed.objectList("locations")
    val balances: List<Map<String, Any?>> = seed.objectList("balances")
    val requests: MutableList<MutableMap<String, Any?>> = seed.objectList("requests").map { json ->
        val zone = zone(json.string("locationId"))
        fun at(day: String, time: String?) = (json[day] as? Number)?.let {
            isoTime(LocalDate.now(zone).plusDays(it.toLong()).atTime(LocalTime.parse(time ?: "09:00")).atZone(zone).toOffsetDateTime())
        }
        LinkedHashMap(json).apply {
            put("createdAt", at("createdDay", "10:00"))
            put("adminActionDate", at("adminActionDay", "10:00"))
            put("startDateTime", at("startDay", json.string("startTime")))
            put("endDateTime", at("endDay", json.string("endTime")))
            (json["desiredPayDay"] as? Number)?.let { put("desiredPayDate", LocalDate.now(zone).plusDays(it.toLong()).toString()) }
        }
    }.toMutableList()
    private var nextId = 1

    fun zone(locationId: String?): ZoneId =
        locations.firstOrNull { it["id"] == locationId }?.string("timezoneId")?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()

    fun newId(kind: String) = "${if (kind == "pay") "pt" else "ta"}-new-${nextId++}"

    /** The caregiver's balances with what pending and approved pay requests have taken from them. */
    fun balances(caregiver: String): List<Map<String, Any?>> = balances.filter { it["caregiver"] == caregiver }.map { balance ->
        val type = balance["payrollBalanceType"].asObject()!!
        val used = requests.filter {
            it["kind"] == "pay" && it["caregiver"] == caregiver && it["locationId"] == balance["locationId"] &&
                it["payrollBalanceTypeId"] == type["id"] && it["status"] in listOf("pending", "approved")
        }.sumOf { (it["amountRequested"] as Number).toDouble() }
        linkedMapOf("locationId" to balance["locationId"],
            "availableBalance" to (balance["availableBalance"] as? Number)?.let { it.toDouble() - used },
            "payrollBalanceType" to type)
    }

    fun request(id: String?) = requests.firstOrNull { it["id"] == id }

    /** PaidTimeListItem's or TempUnavailabilityListItem's wire form, with the linked request (not its own link). */
    fun json(request: Map<String, Any?>, linked: Boolean = true): Map<String, Any?> {
        val common = linkedMapOf(
            "id" to request["id"], "locationId" to request["locationId"],
            "locationName" to locations.firstOrNull { it["id"] == request["locationId"] }?.get("name"),
            "status" to request["status"], "requestReason" to request["requestReason"], "createdAt" to request["createdAt"],
            "adminNote" to request["adminNote"], "adminActionDate" to request["adminActionDate"],
        )
        return if (request["kind"] == "pay") {
            val type = balances.map { it["payrollBalanceType"].asObject()!! }.firstOrNull { it["id"] == request["payrollBalanceTypeId"] }
            common + linkedMapOf(
                "payrollBalanceType" to type, "amountRequested" to request["amountRequested"], "amountApproved" to request["amountApproved"],
                "desiredPayDate" to request["desiredPayDate"],
                "associatedUnavailabilityRequest" to request(request.string("unavailability"))?.takeIf { linked }?.let { json(it, false) },
            )
        } else {
            common + linkedMapOf(
                "reasonType" to request["reasonType"],
                "requestTimes" to linkedMapOf("startDateTime" to request["startDateTime"], "endDateTime" to request["endDateTime"],
                    "timezoneId" to zone(request.string("locationId")).id),
                "associatedPaidTimeRequest" to request(request.string("paidTime"))?.takeIf { linked }?.let { json(it, false) },
            )
        }
    }
}

// The app reads these times as UTC (TimezoneConversionUtils refuses another offset).
private fun isoTime(time: OffsetDateTime): String = time.withOffsetSameInstant(java.time.ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

internal fun BackendServer.installPTOEndpoints() {
    fun pto() = data.area("pto") { PTOState(data) }
    fun fail(status: Int, code: String, message: String): Nothing = throw BackendServer.ReplyException(apiError(status, code, message))
    fun utc(text: String?, name: String): String = try {
        isoTime(OffsetDateTime.parse(text))
    } catch (e: Exception) {
        fail(400, "INVALID_PARAM", "$name is not a date and time: $text")
    }

    /** Checks a pay request's hours against the balance (less its own earlier hours when it is changed). */
    fun checkBalance(caregiver: String, locationId: String?, typeId: String?, hours: Double, previous: Double = 0.0) {
        val balance = pto().balances(caregiver).firstOrNull {
            it["locationId"] == locationId && it["payrollBalanceType"].asObject()?.get("id") == typeId
        } ?: fail(400, "PAYROLL_BALANCE_NOT_FOUND", "No payroll balance $typeId at this location")
        if (hours <= 0) fail(400, "INVALID_AMOUNT", "The amount requested must be more than zero")
        val available = (balance["availableBalance"] as? Double)?.plus(previous) ?: return
        if (hours > available) {
            fail(400, "INSUFFICIENT_BALANCE", "The amount requested (%.2f h) is more than the available balance (%.2f h)".format(hours, available))
        }
    }

    fun newPay(caregiver: String, locationId: String?, reason: String?, pay: Map<String, Any?>): MutableMap<String, Any?> {
        val type = pay["payrollBalanceType"].asObject()?.string("id")
        val hours = (pay["amountRequested"] as? Number)?.toDouble() ?: fail(400, "INVALID_PARAM", "amountRequested is required")
        val payDate = pay.string("desiredPayDate")?.takeIf { runCatching { LocalDate.parse(it) }.isSuccess }
            ?: fail(400, "INVALID_PARAM", "desiredPayDate is not a date")
        checkBalance(caregiver, locationId, type, hours)
        return linkedMapOf("id" to pto().newId("pay"), "kind" to "pay", "caregiver" to caregiver, "locationId" to locationId, "status" to "pending",
            "payrollBalanceTypeId" to type, "requestReason" to reason, "amountRequested" to hours, "desiredPayDate" to payDate,
            "createdAt" to isoTime(OffsetDateTime.now()))
    }

    fun checkNew(body: Map<String, Any?>): Pair<String, String> {
        val locationId = body.string("locationId")
        if (pto().locations.none { it["id"] == locationId }) fail(400, "LOCATION_NOT_FOUND", "No location $locationId")
        val reason = body.string("requestReason")?.takeIf { it.isNotBlank() } ?: fail(400, "REASON_REQUIRED", "A reason is required")
        return locationId!! to reason
    }

    fun owned(call: BackendServer.Call, kind: String): MutableMap<String, Any?> {
        val caregiver = call.account().userId
        return pto().request(call.pathParams["id"])?.takeIf { it["kind"] == kind && it["caregiver"] == caregiver }
            ?: fail(404, "NOT_FOUND", "No request ${call.pathParams["id"]}")
    }

    /** A cancel body ({"status": "cancelled"}) or a change, each allowed only while the request is pending. */
    fun change(call: BackendServer.Call, kind: String, update: (MutableMap<String, Any?>, Map<String, Any?>) -> Unit): BackendServer.Reply {
        val request = owned(call, kind)
        val body = call.jsonObject()
        if (request["status"] != "pending") fail(409, "NOT_PENDING", "This request was ${request["status"]} and can no longer be changed")
        if (body.string("status") != null) {
            if (body.string("status") != "cancelled") fail(400, "INVALID_STATUS", "A request can only be cancelled")
            val linked = pto().request(request.string(if (kind == "pay") "unavailability" else "paidTime"))
            listOfNotNull(request, linked?.takeIf { it["status"] == "pending" }).forEach { it["status"] = "cancelled" }
        } else {
            update(request, body)
        }
        return BackendServer.ok(pto().json(request))
    }

    fun list(call: BackendServer.Call, kind: String): BackendServer.Reply {
        val caregiver = call.account().userId
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 10
        return BackendServer.ok(pto().requests.filter { it["kind"] == kind && it["caregiver"] == caregiver }
            .sortedByDescending { it.string("createdAt") }.drop(skip).take(limit).map { pto().json(it) })
    }

    route("GET", "api/mobile/caregiver/pto/v1/config") { call ->
        BackendServer.ok(linkedMapOf("locations" to pto().locations, "availablePayrollBalances" to pto().balances(call.account().userId)))
    }
    route("GET", "api/mobile/caregiver/pto/v1/requests/paid-time") { call -> list(call, "pay") }
    route("GET", "api/mobile/caregiver/pto/v1/requests/temp-unavailability") { call -> list(call, "unavailability") }
    route("GET", "api/mobile/caregiver/pto/v1/requests/paid-time/{id}") { call -> BackendServer.ok(pto().json(owned(call, "pay"))) }
    route("GET", "api/mobile/caregiver/pto/v1/requests/temp-unavailability/{id}") { call ->
        BackendServer.ok(pto().json(owned(call, "unavailability")))
    }
    route("POST", "api/mobile/caregiver/pto/v1/requests/paid-time") { call ->
        val caregiver = call.account().userId
        val body = call.jsonObject()
        val (locationId, reason) = checkNew(body)
        val pay = newPay(caregiver, locationId, reason, body["payRequest"].asObject() ?: fail(400, "INVALID_PARAM", "payRequest is required"))
        pto().requests += pay
        BackendServer.ok(pto().json(pay))
    }
    route("POST", "api/mobile/caregiver/pto/v1/requests/temp-unavailability") { call ->
        val caregiver = call.account().userId
        val body = call.jsonObject()
        val (locationId, reason) = checkNew(body)
        val start = utc(body.string("startDate"), "startDate")
        val end = utc(body.string("endDate"), "endDate")
        if (OffsetDateTime.parse(end).isBefore(OffsetDateTime.parse(start))) fail(400, "INVALID_DATES", "The end is before the start")
        val request: MutableMap<String, Any?> = linkedMapOf("id" to pto().newId("unavailability"), "kind" to "unavailability",
            "caregiver" to caregiver, "locationId" to locationId, "status" to "pending", "reasonType" to body.string("reasonType"),
            "requestReason" to reason, "startDateTime" to start, "endDateTime" to end, "createdAt" to isoTime(OffsetDateTime.now()))
        body["payRequest"].asObject()?.let { newPay(caregiver, locationId, reason, it) }?.let { pay ->
            pay["unavailability"] = request["id"]
            request["paidTime"] = pay["id"]
            pto().requests += pay
        }
        pto().requests += request
        BackendServer.ok(pto().json(request))
    }
    route("PUT", "api/mobile/caregiver/pto/v1/requests/paid-time/{id}") { call ->
        change(call, "pay") { request, body ->
            val pay = body["payRequest"].asObject()
            val hours = (pay?.get("amountRequested") as? Number)?.toDouble()
            if (hours != null) {
                val previous = (request["amountRequested"] as Number).toDouble()
                checkBalance(request.string("caregiver")!!, request.string("locationId"), request.string("payrollBalanceTypeId"), hours, previous)
                request["amountRequested"] = hours
            }
            pay?.string("desiredPayDate")?.let { request["desiredPayDate"] = it }
            body.string("requestReason")?.let { if (it.isBlank()) fail(400, "REASON_REQUIRED", "A reason is required") else request["requestReason"] = it }
        }
    }
    route("PUT", "api/mobile/caregiver/pto/v1/requests/temp-unavailability/{id}") { call ->
        change(call, "unavailability") { request, body ->
            body.string("requestReason")?.let { if (it.isBlank()) fail(400, "REASON_REQUIRED", "A reason is required") else request["requestReason"] = it }
            body.string("reasonType")?.let { request["reasonType"] = it }
            body.string("startDate")?.let { request["startDateTime"] = utc(it, "startDate") }
            body.string("endDate")?.let { request["endDateTime"] = utc(it, "endDate") }
        }
    }
}
