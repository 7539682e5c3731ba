package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the office's central
// schedule (com.lanvalio.core.network.api.office.CentralScheduleApi) and the single-visit read of
// VisitsApi that opens the visit editor, from the visits of OfficeVisits.kt, in the wire names of
// CentralScheduleItemResponse, CheckInOutCounts and SingleVisit.
//
// The central schedule lists the visits of the day of startDateTime (in the request's timezoneId),
// by start time: ascending from startDateTime, or after the visit lastId; descending (sortOrder=desc)
// before startDateTime, or before the visit lastId; at most limit (default 20). visitStatus[] keeps
// the visits of those statuses; missedCheckIn/missedCheckOut keep those whose check-in or check-out
// is missing (either, when both are asked).

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** The signed-in account, which must be an office one (403 otherwise). */
internal fun BackendServer.Call.officeAccount(): BackendData.Account {
    val account = account()
    if (account.role != "OFFICE") {
        throw BackendServer.ReplyException(BackendServer.error(403, "FORBIDDEN", "Only office users may do this"))
    }
    return account
}

internal fun BackendServer.installOfficeScheduleEndpoints() {

    /** The visits of the request's day (startDateTime in timezoneId) that pass its status filters. */
    fun BackendServer.Call.dayVisits(now: ZonedDateTime, withMissed: Boolean): Pair<ZonedDateTime, List<OfficeVisits.Visit>> {
        val zone = runCatching { ZoneId.of(query["timezoneId"]) }.getOrNull() ?: ZoneId.systemDefault()
        val start = query["startDateTime"]?.let { runCatching { OfficeVisits.parseTime(it) }.getOrNull() }
            ?.atZoneSameInstant(zone)
            ?: throw BackendServer.ReplyException(BackendServer.error(400, "INVALID_PARAM", "startDateTime is required"))
        val dayStart = start.truncatedTo(ChronoUnit.DAYS)
        val dayEnd = dayStart.plusDays(1)
        val statuses = queryValues["visitStatus[]"].orEmpty().toSet()
        val missedCheckIn = query["missedCheckIn"] == "true" && withMissed
        val missedCheckOut = query["missedCheckOut"] == "true" && withMissed
        val store = officeVisits()
        val visits = store.visits(organization.domainPrefix).filter { visit ->
            !visit.start.isBefore(dayStart) && visit.start.isBefore(dayEnd) &&
                (statuses.isEmpty() || visit.status in statuses) &&
                (!missedCheckIn && !missedCheckOut ||
                    missedCheckIn && store.checkInStatus(visit, now) == "MISSING" ||
                    missedCheckOut && store.checkOutStatus(visit, now) == "MISSING")
        }.sortedWith(compareBy({ it.start.toInstant() }, { it.id }))
        return start to visits
    }

    route("GET", "api/mobile/office/visits/central") { call ->
        call.officeAccount()
        val store = officeVisits()
        val now = ZonedDateTime.now(store.zone)
        val (start, visits) = call.dayVisits(now, withMissed = true)
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        val descending = call.query["sortOrder"] == "desc"
        val anchor = call.query["lastId"]?.let { id -> visits.indexOfFirst { it.id == id } }?.takeIf { it >= 0 }
        val page = when {
            anchor != null && descending -> visits.take(anchor).asReversed()
            anchor != null -> visits.drop(anchor + 1)
            descending -> visits.filter { it.start.isBefore(start) }.asReversed()
            else -> visits.filter { !it.start.isBefore(start) }
        }.take(limit)
        BackendServer.ok(page.map { store.centralItem(it, now) })
    }

    route("GET", "api/mobile/office/visits/central/missed-check-in-out-counts-by-hour") { call ->
        call.officeAccount()
        val store = officeVisits()
        val now = ZonedDateTime.now(store.zone)
        val (_, visits) = call.dayVisits(now, withMissed = false)
        val counts = LinkedHashMap<String, Map<String, Any?>>()
        visits.groupBy { it.start.withZoneSameInstant(java.time.ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS) }.forEach { (hour, inHour) ->
            counts[OfficeVisits.utc(hour)] = linkedMapOf(
                "checkIn" to inHour.count { store.checkInStatus(it, now) == "MISSING" },
                "checkOut" to inHour.count { store.checkOutStatus(it, now) == "MISSING" },
                "totalVisits" to inHour.size,
            )
        }
        BackendServer.ok(counts)
    }

    route("GET", "api/mobile/office/visits/central/missing-check-in-out-counts") { call ->
        call.officeAccount()
        val store = officeVisits()
        val now = ZonedDateTime.now(store.zone)
        val (_, visits) = call.dayVisits(now, withMissed = false)
        BackendServer.ok(
            linkedMapOf(
                "checkIn" to visits.count { store.checkInStatus(it, now) == "MISSING" },
                "checkOut" to visits.count { store.checkOutStatus(it, now) == "MISSING" },
                "totalVisits" to visits.size,
            )
        )
    }

    route("GET", "api/mobile/office/visits/central/{visitId}") { call ->
        call.officeAccount()
        val store = officeVisits()
        val visit = store.visit(call.organization.domainPrefix, call.pathParams.getValue("visitId"))
            ?: return@route BackendServer.error(404, "NOT_FOUND", "No visit ${call.pathParams["visitId"]}")
        BackendServer.ok(store.centralItem(visit))
    }

    route("GET", "api/mobile/office/visits/{id}") { call ->
        call.officeAccount()
        val store = officeVisits()
        val visit = store.visit(call.organization.domainPrefix, call.pathParams.getValue("id"))
            ?: return@route BackendServer.error(404, "NOT_FOUND", "No visit ${call.pathParams["id"]}")
        BackendServer.ok(store.singleVisit(visit))
    }
}
