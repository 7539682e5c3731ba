package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the EVV records of the
// office's visits (com.lanvalio.core.network.api.office.EVVApi) and the caregivers suggested for an
// open visit (CaregiverSuggestionsApi), on the visits of OfficeVisits.kt, in the wire names of
// EVVConfigResponse, EVVReason, EVVDataResponse, EVVFormDataRequest, EVVWarningResponse,
// CaregiverSuggestionsResponse and AddCaregiversManuallyRequestBody.
//
// A visit's EVV record: the times its caregiver's app verified (the check-in and check-out recorded),
// the approved times (which the office changes, and the schedules show) and the reasons for times not
// verified. It is locked unless the visit is filled. An approved time that is not the app's needs an
// unverified-time reason; an edit of a visit that has begun needs an edit reason when the agency's
// EVV configuration says so. The warnings of an EVV change: approved times that overlap another
// visit of the caregiver, and an approved duration off the scheduled one by more than the grace.
//
// The suggestions for an open visit: the organization's caregivers (with those the office added),
// by availability (free at the visit's time), care team and distance, paged by cursor (a page number).

import backend.OfficeVisitEditing.Companion.badRequest
import java.time.DayOfWeek
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal fun BackendServer.installOfficeEvvEndpoints() {

    fun BackendServer.Call.visit(name: String): OfficeVisits.Visit =
        officeVisits().visit(organization.domainPrefix, pathParams.getValue(name))
            ?: throw BackendServer.ReplyException(BackendServer.error(404, "NOT_FOUND", "No visit ${pathParams[name]}"))

    fun OfficeVisitEditing.evvData(visit: OfficeVisits.Visit): Map<String, Any?> {
        val record = evv(visit)
        val client = store.client(visit)
        val locked = visit.status != "FILLED"
        fun approved(time: ZonedDateTime?, verified: ZonedDateTime?, scheduled: ZonedDateTime) = time?.let {
            val verifiedByApp = verified != null && it == verified
            val onTime = Duration.between(scheduled, it).abs().toMinutes() <= OfficeVisits.EVV_GRACE_MINUTES
            linkedMapOf(
                "dateTime" to OfficeVisits.utc(it),
                "status" to if (verifiedByApp && onTime) "SUCCESS" else "WARNING",
                "statusColor" to if (verifiedByApp && onTime) "#2E7D32" else "#F9A825",
            )
        }
        val reasonField = linkedMapOf("isVisible" to true, "isRequired" to (evvConfig["unverifiedTimeReasonRequired"] == true))
        val timeField = linkedMapOf("isVisible" to true, "isEditable" to !locked)
        return linkedMapOf(
            "isLocked" to locked,
            "timezoneId" to store.zone.id,
            "careLocationName" to store.name(client),
            "careLocationAddress" to store.formattedAddress(client),
            "scheduledStartTime" to OfficeVisits.utc(visit.start),
            "scheduledEndTime" to OfficeVisits.utc(visit.end),
            "appVerifiedStartTime" to record.appVerifiedStart?.let { OfficeVisits.utc(it) },
            "appVerifiedEndTime" to record.appVerifiedEnd?.let { OfficeVisits.utc(it) },
            "approvedStartTime" to approved(visit.checkIn, record.appVerifiedStart, visit.start),
            "approvedEndTime" to approved(visit.checkOut, record.appVerifiedEnd, visit.end),
            "unverifiedStartTimeReason" to record.unverifiedStartReason,
            "unverifiedEndTimeReason" to record.unverifiedEndReason,
            "fieldsConfig" to linkedMapOf(
                "approvedStartTime" to timeField, "approvedEndTime" to timeField,
                "unverifiedStartTimeReason" to reasonField, "unverifiedEndTimeReason" to reasonField,
            ),
        )
    }

    /** The approved times an EVVFormDataRequest leads to (the stored ones where it gives none). */
    fun OfficeVisitEditing.approvedTimes(visit: OfficeVisits.Visit, body: Map<String, Any?>): Pair<ZonedDateTime?, ZonedDateTime?> {
        fun parse(name: String) = body.string(name)?.let {
            try {
                OfficeVisits.parseTime(it).atZoneSameInstant(store.zone)
            } catch (e: Exception) {
                throw badRequest("$name is not a date and time: $it")
            }
        }
        val start = parse("approvedStartTime") ?: visit.checkIn
        val end = parse("approvedEndTime") ?: visit.checkOut
        if (start != null && end != null && !end.isAfter(start)) throw badRequest("The approved end must be after the approved start")
        return start to end
    }

    fun OfficeVisitEditing.reason(body: Map<String, Any?>, name: String, from: List<Map<String, Any?>>): Map<String, Any?>? =
        body[name].asObject()?.let { given ->
            from.firstOrNull { it.string("id") == given.string("id") } ?: throw badRequest("No reason ${given.string("id")} for $name")
        }

    route("GET", "api/mobile/office/evv/v1/{visitId}/config") { call ->
        call.officeAccount()
        call.visit("visitId")
        val config = officeVisitEditing().evvConfig
        BackendServer.ok(linkedMapOf(
            "editRequiresReason" to (config["editRequiresReason"] == true),
            "editReasons" to config.objectList("editReasons"),
            "unverifiedTimeReasons" to config.objectList("unverifiedTimeReasons"),
        ))
    }

    route("GET", "api/mobile/office/evv/v1/{visitId}/reasons") { call ->
        call.officeAccount()
        call.visit("visitId")
        BackendServer.ok(officeVisitEditing().evvConfig.objectList("unverifiedTimeReasons"))
    }

    route("GET", "api/mobile/office/evv/v1/{visitId}") { call ->
        call.officeAccount()
        BackendServer.ok(officeVisitEditing().evvData(call.visit("visitId")))
    }

    route("POST", "api/mobile/office/evv/v1/{visitId}/warnings") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val store = editing.store
        val visit = call.visit("visitId")
        val (start, end) = editing.approvedTimes(visit, call.jsonObject())
        val warnings = ArrayList<Map<String, Any?>>()
        if (start != null && end != null) {
            store.visits(call.organization.domainPrefix).filter {
                it.id != visit.id && it.caregiverId != null && it.caregiverId == visit.caregiverId && it.status != "CANCELED" &&
                    it.start.isBefore(end) && start.isBefore(it.end)
            }.forEach {
                warnings.add(linkedMapOf(
                    "id" to "evv-overlap-${it.id}", "warningType" to "SCHEDULE_CONFLICT",
                    "title" to "Overlapping visit",
                    "description" to "The approved time overlaps ${store.name(store.client(it))}'s visit of " +
                        "${it.start.toLocalTime()}-${it.end.toLocalTime()} with the same caregiver",
                ))
            }
            val off = Duration.between(start, end).minus(Duration.between(visit.start, visit.end)).toMinutes()
            if (Math.abs(off) > OfficeVisits.EVV_GRACE_MINUTES) {
                warnings.add(linkedMapOf(
                    "id" to "evv-duration-${visit.id}", "warningType" to "DURATION",
                    "title" to "Approved duration differs from the schedule",
                    "description" to "The approved time is ${Math.abs(off)} minutes ${if (off > 0) "longer" else "shorter"} than scheduled",
                ))
            }
        }
        BackendServer.ok(warnings)
    }

    route("PUT", "api/mobile/office/evv/v1/{visitId}") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val visit = call.visit("visitId")
        val body = call.jsonObject()
        if (visit.status != "FILLED") return@route BackendServer.error(400, "EVV_LOCKED", "The EVV of the visit ${visit.id} is locked")
        val config = editing.evvConfig
        val editReason = editing.reason(body, "editReason", config.objectList("editReasons"))
        if (config["editRequiresReason"] == true && editing.hasBegun(visit.start) && editReason == null) {
            return@route BackendServer.error(400, "EDIT_REASON_REQUIRED", "An EVV edit of a visit that has begun needs a reason")
        }
        val (start, end) = editing.approvedTimes(visit, body)
        val record = editing.evv(visit)
        val reasons = config.objectList("unverifiedTimeReasons")
        val startReason = editing.reason(body, "unverifiedStartTimeReason", reasons) ?: record.unverifiedStartReason
        val endReason = editing.reason(body, "unverifiedEndTimeReason", reasons) ?: record.unverifiedEndReason
        if (config["unverifiedTimeReasonRequired"] == true) {
            if (start != visit.checkIn && start != record.appVerifiedStart && startReason == null) throw badRequest("An approved start time the app did not verify needs a reason")
            if (end != visit.checkOut && end != record.appVerifiedEnd && endReason == null) throw badRequest("An approved end time the app did not verify needs a reason")
        }
        visit.checkIn = start
        visit.checkOut = end
        record.unverifiedStartReason = startReason
        record.unverifiedEndReason = endReason
        record.editReason = editReason
        BackendServer.ok(editing.evvData(visit))
    }

    /** A caregiver as suggested for an open visit (CaregiverSuggestionsResponse). */
    fun OfficeVisitEditing.suggestion(visit: OfficeVisits.Visit, caregiver: Map<String, Any?>): Map<String, Any?> {
        val cgId = caregiver.string("id")!!
        val busy = store.visits.any {
            it.caregiverId == cgId && it.status != "CANCELED" && it.start.isBefore(visit.end) && visit.start.isBefore(it.end)
        }
        val weekStart = visit.start.toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val weekMinutes = store.visits.filter {
            it.caregiverId == cgId && it.status != "CANCELED" && !it.start.toLocalDate().isBefore(weekStart) && it.start.toLocalDate().isBefore(weekStart.plusWeeks(1))
        }.sumOf { Duration.between(it.start, it.end).toMinutes() }
        val hours = weekMinutes / 60.0
        val newHours = hours + Duration.between(visit.start, visit.end).toMinutes() / 60.0
        val overtime = overtimeHours(cgId, visit.id, visit.start, visit.end)
        val rate = rate(visit.visitTypeId)?.get("caregiverRate") as? Number
        val from = caregiver["address"].asObject()
        val to = store.client(visit)["address"].asObject()
        val miles = if (from != null && to != null) milesBetween(from, to) else null
        return linkedMapOf(
            "avatarUrl" to null, "cgid" to cgId, "designation" to caregiver.string("designation"),
            "firstName" to caregiver.string("firstName"), "gender" to caregiver.string("gender"), "lastName" to caregiver.string("lastName"),
            "newTotalHoursThisWeek" to newHours, "newTotalOvertimeHoursThisWeek" to overtime, "availabilityNotes" to null,
            "status" to linkedMapOf(
                "appliedToVisit" to false,
                "availabilityPercentages" to linkedMapOf(
                    "availablePercentage" to if (busy) 0.0 else 100.0, "fullyAvailablePercentage" to if (busy) 0.0 else 100.0,
                    "notAvailablePercentage" to if (busy) 100.0 else 0.0, "possiblyAvailablePercentage" to 0.0,
                ),
                "partOfCareTeam" to store.visits.any { it.clientId == visit.clientId && it.caregiverId == cgId },
                "suggested" to !busy,
                "isShortListed" to (cgId in shortlists[visit.id].orEmpty()),
                "declinedVisit" to false,
            ),
            "visitPreferences" to emptyList<Any>(), "visitRequirements" to emptyList<Any>(),
            "weeklyAvailabilityReport" to listOf(linkedMapOf(
                "leftText" to weekStart.format(OfficeVisitEditing.US_DATE), "scheduledHours" to Math.floor(hours),
                "scheduledMinutes" to (weekMinutes % 60).toDouble(), "totalAvailableHours" to 40.0, "totalAvailableMinutes" to 0.0,
            )),
            "weeklyOvertimeReport" to listOf(linkedMapOf(
                "start" to weekStart.atStartOfDay(visit.start.zone).toOffsetDateTime().toString(),
                "end" to weekStart.plusWeeks(1).atStartOfDay(visit.start.zone).minusSeconds(1).toOffsetDateTime().toString(),
                "newHours" to newHours, "newOvertimeHours" to overtime,
                "originalHours" to hours, "originalOvertimeHours" to maxOf(0.0, hours - 40),
                "originalPayableAmount" to hours * (rate?.toDouble() ?: 0.0), "newPayableAmount" to newHours * (rate?.toDouble() ?: 0.0),
                "overtimeHoursIncrease" to overtime - maxOf(0.0, hours - 40),
                "overtimePayableAmountIncrease" to (overtime - maxOf(0.0, hours - 40)) * (rate?.toDouble() ?: 0.0) * 1.5,
            )),
            "distance" to miles?.let {
                linkedMapOf(
                    "address" to store.formattedAddress(caregiver), "coords" to listOf(from!!["lng"], from["lat"]),
                    "distanceInUnits" to it, "formattedDistance" to String.format(java.util.Locale.US, "%.1f mi", it),
                    "formattedDistanceBand" to when {
                        it < 5 -> "0-5 mi"
                        it < 10 -> "5-10 mi"
                        else -> "10+ mi"
                    },
                )
            },
            "ovmNotes" to null,
        )
    }

    route("GET", "/api/mobile/office/visits/{id}/suggestions") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val visit = call.visit("id")
        if (visit.status != "OPEN") return@route BackendServer.error(400, "VISIT_NOT_OPEN", "The visit ${visit.id} is not open")
        val caregivers = data.people("caregivers", call.organization.domainPrefix)
        val cgid = call.query["cgid"]
        if (cgid != null) {
            val caregiver = caregivers.firstOrNull { it.string("id") == cgid }
                ?: return@route BackendServer.error(404, "NOT_FOUND", "No caregiver $cgid")
            return@route BackendServer.ok(listOf(editing.suggestion(visit, caregiver)))
        }
        val all = caregivers.map { editing.suggestion(visit, it) }.filter {
            val status = it["status"].asObject().orEmpty()
            status["suggested"] == true || status["isShortListed"] == true
        }.sortedWith(compareByDescending<Map<String, Any?>> { it["status"].asObject()?.get("isShortListed") == true }
            .thenByDescending { it["status"].asObject()?.get("partOfCareTeam") == true }
            .thenBy { (it["distance"].asObject()?.get("distanceInUnits") as? Double) ?: Double.MAX_VALUE })
        val limit = call.query["limit"]?.toIntOrNull() ?: 30
        val cursor = call.query["cursor"]?.toIntOrNull() ?: 0
        BackendServer.ok(all.drop(cursor * limit).take(limit))
    }

    route("POST", "/api/mobile/office/visits/{visitId}/add-caregivers") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val visit = call.visit("visitId")
        val ids = (call.jsonObject()["cgids"] as? List<*>).orEmpty().map { it.toString() }
        if (ids.isEmpty()) throw badRequest("cgids is required")
        ids.forEach { id ->
            if (data.person("caregivers", id)?.string("organization") != call.organization.domainPrefix) throw badRequest("No caregiver $id")
        }
        editing.shortlists.getOrPut(visit.id) { LinkedHashSet() }.addAll(ids)
        BackendServer.ok()
    }
}

/** Miles between two addresses of the seed (lat, lng), along the earth's surface. */
private fun milesBetween(a: Map<String, Any?>, b: Map<String, Any?>): Double {
    fun rad(map: Map<String, Any?>, name: String) = Math.toRadians((map[name] as Number).toDouble())
    val dLat = rad(b, "lat") - rad(a, "lat")
    val dLng = rad(b, "lng") - rad(a, "lng")
    val h = sin(dLat / 2).pow(2) + cos(rad(a, "lat")) * cos(rad(b, "lat")) * sin(dLng / 2).pow(2)
    return 2 * 3958.8 * asin(sqrt(h))
}
