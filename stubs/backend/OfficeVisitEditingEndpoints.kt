package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the office's visit
// editing (com.lanvalio.core.network.api.office.VisitsApi but its single-visit read, which
// OfficeScheduleEndpoints.kt serves, and OfficeVisitEditingApi), on the visits of OfficeVisits.kt, in
// the wire names of ClientScheduleVisit/CaregiverScheduleVisit, VisitUpsertRequestBody,
// CancelVisitRequestBody, DurationRequestBody, DurationReportResponse, WarningsReportRequest,
// WarningsReport, SingleVisit and VisitTypeResponse.
//
// A user's schedule lists the visits of a client or caregiver whose day falls in startDate..endDate.
// A create stores the visit (and its series when it repeats); an edit changes the visit, or with
// isForBookingSetUpdate its series from repeat.modStartDate on, but the variants kept; a cancel
// cancels it with one of the attributes' cancellation reasons (and opens a copy without caregiver when
// asked), or deletes it for a reason that deletes. An edit of a visit that has begun needs
// an edit reason when the agency says so (EDIT_REASON_REQUIRED).

import backend.OfficeVisitEditing.Companion.badRequest
import java.time.Duration
import java.time.ZonedDateTime

internal fun BackendServer.installOfficeVisitEditingEndpoints() {

    fun BackendServer.Call.visit(name: String): OfficeVisits.Visit =
        officeVisits().visit(organization.domainPrefix, pathParams.getValue(name))
            ?: throw BackendServer.ReplyException(BackendServer.error(404, "NOT_FOUND", "No visit ${pathParams[name]}"))

    route("GET", "/api/mobile/office/visits") { call ->
        call.officeAccount()
        val store = officeVisits()
        val type = call.query["type"]
        val id = call.query["id"] ?: throw badRequest("id is required")
        val from = call.query["startDate"]?.let { OfficeVisitEditing.date(it) } ?: throw badRequest("startDate is required")
        val to = call.query["endDate"]?.let { OfficeVisitEditing.date(it) } ?: throw badRequest("endDate is required")
        val visits = store.visits(call.organization.domainPrefix).filter {
            val day = it.start.toLocalDate()
            !day.isBefore(from) && !day.isAfter(to) && when (type) {
                "CLIENT" -> it.clientId == id
                "CAREGIVER" -> it.caregiverId == id
                else -> throw badRequest("type must be CLIENT or CAREGIVER")
            }
        }.sortedBy { it.start }
        BackendServer.ok(visits.map { visit ->
            val item = linkedMapOf<String, Any?>(
                "type" to type, "id" to visit.id, "status" to visit.status,
                "time" to linkedMapOf("endTime" to OfficeVisits.utc(visit.end), "startTime" to OfficeVisits.utc(visit.start), "timeZoneId" to store.zone.id),
                "visitType" to store.visitTypeName(visit.visitTypeId), "repeat" to visit.repeat,
            )
            if (type == "CLIENT") {
                item["caregiver"] = store.caregiver(visit)?.let { store.visitCaregiver(it) }
                item["appliedCount"] = visit.appliedCount
            } else {
                item["client"] = store.singleVisit(visit)["client"]
            }
            item
        })
    }

    /** Sets what an upsert body gives on a visit (times, caregiver, type, address, rates, premium). */
    fun OfficeVisitEditing.apply(visit: OfficeVisits.Visit, body: Map<String, Any?>, start: ZonedDateTime, end: ZonedDateTime) {
        val caregiverId = body.string("caregiverId")
        if (caregiverId != null && data.person("caregivers", caregiverId)?.string("organization") != store.client(visit).string("organization")) {
            throw badRequest("No caregiver $caregiverId")
        }
        visit.start = start
        visit.end = end
        visit.caregiverId = caregiverId
        if (visit.status != "CANCELED") visit.status = if (caregiverId != null) "FILLED" else "OPEN"
        visit.visitTypeId = body.string("visitTypeId") ?: visit.visitTypeId
        body.string("addressId")?.let { id ->
            if (store.clientAddresses(store.client(visit)).none { it["id"] == id }) throw badRequest("No address $id of the client")
            visit.addressId = id
        }
        body["billing"].asObject()?.let { billing ->
            billing["rate"].asObject()?.let {
                visit.clientRate = (it["clientRate"] as? Number)?.toDouble()
                visit.caregiverRate = (it["caregiverRate"] as? Number)?.toDouble()
                visit.rateType = it.string("rateType")
            }
            visit.premiumRate = (billing["caregiverPremiumRate"] as? Number)?.toDouble()
            visit.premiumReasons = billing.objectList("caregiverPremiumReasons")
        }
    }

    /** The start and end of an upsert body, checked. */
    fun OfficeVisitEditing.times(body: Map<String, Any?>): Pair<ZonedDateTime, ZonedDateTime> {
        val start = time(body, "startTime")
        val end = time(body, "endTime")
        if (!end.isAfter(start)) throw badRequest("endTime must be after startTime")
        if (store.visitTypes.none { it.string("id") == body.string("visitTypeId") }) throw badRequest("No visit type ${body.string("visitTypeId")}")
        return start to end
    }

    route("POST", "/api/mobile/office/visits") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val store = editing.store
        val body = call.jsonObject()
        val clientId = body.string("clientId")
        if (clientId == null || data.person("clients", clientId)?.string("organization") != call.organization.domainPrefix) {
            throw badRequest("No client $clientId")
        }
        val (start, end) = editing.times(body)
        val visit = store.newVisit(store.newId(), clientId, start, end, body.string("visitTypeId")!!)
        editing.apply(visit, body, start, end)
        store.visits.add(visit)
        body["repeat"].asObject()?.let { editing.repeat(call.organization.domainPrefix, visit, it, emptySet()) }
        BackendServer.ok()
    }

    route("PUT", "/api/mobile/office/visits/{id}") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val visit = call.visit("id")
        val body = call.jsonObject()
        if (!visit.isEditable) return@route BackendServer.error(400, "VISIT_NOT_EDITABLE", "The visit ${visit.id} can no longer be edited")
        val (start, end) = editing.times(body)
        val editReason = body["editReason"].asObject()
        if (editing.seed["editRequiresReason"] == true && editing.hasBegun(visit.start) && editReason == null) {
            return@route BackendServer.error(400, "EDIT_REASON_REQUIRED", "An edit of a visit that has begun needs a reason")
        }
        if (body["restoreCancelledVisit"] == true) {
            if (visit.status != "CANCELED") return@route BackendServer.error(400, "VISIT_NOT_CANCELED", "The visit ${visit.id} is not cancelled")
            visit.status = "OPEN"
            visit.cancellationReason = null
            visit.canBeRestored = false
        }
        val keep = (body["variantVisitIdsToKeep"] as? List<*>).orEmpty().map { it.toString() }.toSet()
        val rule = body["repeat"].asObject()
        if (body["isForBookingSetUpdate"] == true && visit.repeat != null) {
            // The series from the day of change on: the same change of times, caregiver, type and rates; a
            // variant not kept is replaced by the series' visit of its day (the series' times).
            val from = rule?.string("modStartDate")?.let { OfficeVisitEditing.date(it) } ?: visit.start.toLocalDate()
            val shift = Duration.between(visit.start, start)
            val length = Duration.between(start, end)
            editing.seriesOf(visit).filter { !it.start.toLocalDate().isBefore(from) && it.status != "CANCELED" && it.id !in keep }.forEach {
                val itStart = if (it === visit) start else if (it.isVariant) start.with(it.start.toLocalDate()) else it.start.plus(shift)
                editing.apply(it, body, itStart, itStart.plus(length))
                it.isVariant = false
                it.editReason = editReason
            }
            val stored = visit.repeat.orEmpty()
            if (rule != null && listOf("days", "interval", "repeatType", "dateOfMonth", "dayOfWeek").any { stored[it] != rule[it] }) {
                editing.repeat(call.organization.domainPrefix, visit, rule, keep)
            }
        } else {
            val changed = visit.start != start || visit.end != end || visit.caregiverId != body.string("caregiverId")
            editing.apply(visit, body, start, end)
            visit.editReason = editReason
            if (visit.repeat != null && changed) visit.isVariant = true
            if (visit.repeat == null && rule != null) editing.repeat(call.organization.domainPrefix, visit, rule, keep)
        }
        BackendServer.ok()
    }

    route("POST", "/api/mobile/office/visits/{id}/cancel") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val store = editing.store
        val visit = call.visit("id")
        val body = call.jsonObject()
        if (visit.status == "CANCELED") return@route BackendServer.error(400, "VISIT_ALREADY_CANCELED", "The visit ${visit.id} is already cancelled")
        val reason = officeUsers().attributes.firstOrNull {
            it.string("type") == "CANCEL_BOOKING_REASON" && it.string("id") == body.string("cancellationReason")
        } ?: throw badRequest("No cancellation reason ${body.string("cancellationReason")}")
        val editReasonId = body.string("editReason")
        if (editing.seed["editRequiresReason"] == true && editing.hasBegun(visit.start) && editReasonId == null) {
            return@route BackendServer.error(400, "EDIT_REASON_REQUIRED", "A cancellation of a visit that has begun needs a reason")
        }
        visit.editReason = editReasonId?.let { id -> editing.editReasons.firstOrNull { it.string("id") == id } ?: throw badRequest("No edit reason $id") }
        if (reason["isDeleteVisit"] == true) {
            // A visit scheduled in error is not cancelled but deleted.
            store.visits.remove(visit)
            return@route BackendServer.ok()
        }
        visit.status = "CANCELED"
        visit.cancellationReason = linkedMapOf("id" to reason.string("id"), "text" to reason.string("text"))
        visit.canBeRestored = true
        if (body["createOpenVisit"] == true) {
            store.visits.add(store.copy(visit, store.newId(), visit.start, visit.end).also {
                it.caregiverId = null
                it.status = "OPEN"
                it.isAdvertised = true
                it.cancellationReason = null
                it.canBeRestored = false
            })
        }
        BackendServer.ok()
    }

    /** The billing of a DurationFormRequestBody. */
    fun OfficeVisitEditing.durationBilling(form: Map<String, Any?>): Map<String, Any?> {
        val start = time(form, "startTime")
        val end = time(form, "endTime")
        if (!end.isAfter(start)) throw badRequest("endTime must be after startTime")
        return billing(
            form["billing"].asObject(), form.string("visitTypeId"), form.string("caregiverId"), form.string("id"),
            start, end, form["wasCaregiverChangedWithoutManualRateChange"] == true,
        )
    }

    route("POST", "/api/mobile/office/visits/duration/report") { call ->
        call.officeAccount()
        BackendServer.ok(linkedMapOf("billing" to officeVisitEditing().durationBilling(call.jsonObject())))
    }

    route("POST", "/api/mobile/office/visits/v2/duration-report") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val form = call.jsonObject()["visit"].asObject() ?: throw badRequest("visit is required")
        val begun = editing.hasBegun(editing.time(form, "startTime"))
        BackendServer.ok(linkedMapOf(
            "billing" to editing.durationBilling(form),
            "config" to linkedMapOf(
                "editRequiresReason" to (editing.seed["editRequiresReason"] == true && begun),
                "editReasons" to editing.editReasons,
            ),
        ))
    }

    route("POST", "/api/mobile/office/visits/warnings/report") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val body = call.jsonObject()
        val planned = listOf("changedVisits" to false, "newVisits" to false, "newRecurringVisits" to true, "changedRecurringVisits" to true)
            .flatMap { (name, series) -> body.objectList(name).map { editing.planned(it, series) } }
        BackendServer.ok(editing.warningsReport(call.organization.domainPrefix, planned))
    }

    route("GET", "api/mobile/office/visits/{visitId}/restore-edit-state") { call ->
        call.officeAccount()
        val store = officeVisits()
        val visit = call.visit("visitId")
        if (visit.status != "CANCELED" || !visit.canBeRestored) {
            return@route BackendServer.error(400, "VISIT_NOT_RESTORABLE", "The visit ${visit.id} cannot be restored")
        }
        val restored = LinkedHashMap(store.singleVisit(visit))
        restored["status"] = if (visit.caregiverId != null && store.visits.none {
                it.id != visit.id && it.caregiverId == visit.caregiverId && it.status != "CANCELED" && it.start.isBefore(visit.end) && visit.start.isBefore(it.end)
            }) "FILLED" else "OPEN"
        if (restored["status"] == "OPEN") restored["caregiver"] = null
        restored["cancellationReason"] = null
        restored["canBeRestored"] = false
        BackendServer.ok(restored)
    }

    route("GET", "api/mobile/office/visits/visit-types-by-client/{clientId}") { call ->
        call.officeAccount()
        val editing = officeVisitEditing()
        val clientId = call.pathParams.getValue("clientId")
        if (data.person("clients", clientId)?.string("organization") != call.organization.domainPrefix) {
            return@route BackendServer.error(404, "NOT_FOUND", "No client $clientId")
        }
        val authorized = editing.seed.objectList("authorizations").filter { it.string("client") == clientId }.mapNotNull { it.string("visitTypeId") }
        BackendServer.ok(editing.store.visitTypes.map {
            val id = it.string("id")
            linkedMapOf(
                "id" to id, "text" to it.string("name"),
                "group" to when {
                    id in authorized -> "AUTHORIZATION"
                    editing.rate(id) != null -> "RATE_TABLE"
                    else -> "OTHERS"
                },
            )
        })
    }
}
