package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): what the office's visit
// editing works out on the visits of OfficeVisits.kt (area "officeVisitEditing"): the agency's rate
// table, the clients' authorizations, billing durations, warnings reports, recurring visits (series)
// and the EVV records the office edits.
//
// Seed key "officeVisitEditing":
//   "editRequiresReason": whether an edit of a visit that has already begun needs an edit reason;
//   "editReasons": [{ "id", "text" }], the reasons an edit may give;
//   "rates": { visitTypeId: { "clientRate", "caregiverRate", "rateType" } }, the agency's rate table;
//   "authorizations": [{ "client", "visitTypeId", "hoursPerWeek", "daysOfWeek" (0 = Monday) }];
//   "evv": { "editRequiresReason", "editReasons", "unverifiedTimeReasons" }, the EVV configuration.

import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

internal class OfficeVisitEditing(private val data: BackendData, val store: OfficeVisits) {

    /** What the office recorded on a visit's EVV: the times the caregiver's app verified and the reasons given. */
    class Evv(val appVerifiedStart: ZonedDateTime?, val appVerifiedEnd: ZonedDateTime?) {
        var unverifiedStartReason: Map<String, Any?>? = null
        var unverifiedEndReason: Map<String, Any?>? = null
        var editReason: Map<String, Any?>? = null
    }

    val seed: Map<String, Any?> = data.seed["officeVisitEditing"].asObject().orEmpty()
    val editReasons: List<Map<String, Any?>> = seed.objectList("editReasons")
    val evvConfig: Map<String, Any?> = seed["evv"].asObject().orEmpty()
    private val rates: Map<String, Any?> = seed["rates"].asObject().orEmpty()
    private val authorizations: List<Map<String, Any?>> = seed.objectList("authorizations")
    private val evv = HashMap<String, Evv>()

    /** The caregivers each open visit's office added to its suggestions by hand. */
    val shortlists = HashMap<String, MutableSet<String>>()
    private var lastSeries = 0

    fun evv(visit: OfficeVisits.Visit): Evv = evv.getOrPut(visit.id) { Evv(visit.checkIn, visit.checkOut) }

    fun rate(visitTypeId: String?): Map<String, Any?>? = visitTypeId?.let { rates[it].asObject() }

    /** Whether the visit has begun (edits of such visits may need a reason). */
    fun hasBegun(start: ZonedDateTime): Boolean = start.toLocalDate().isBefore(LocalDate.now(store.zone))

    // ---- billing -------------------------------------------------------------------------------

    /**
     * The billing of a visit from start to end: the rates given (the rate table's for the visit type
     * where none are given, the caregiver's one again when the caregiver changed and the rate was not
     * set by hand), the durations and the overtime the visit adds to the caregiver's week.
     */
    fun billing(
        given: Map<String, Any?>?, visitTypeId: String?, caregiverId: String?, visitId: String?,
        start: ZonedDateTime, end: ZonedDateTime, caregiverChanged: Boolean,
    ): Map<String, Any?> {
        val table = rate(visitTypeId)
        val givenRate = given?.get("rate").asObject()
        val clientRate = givenRate?.number("clientRate") ?: table?.number("clientRate")
        val caregiverRate = (if (caregiverChanged) null else givenRate?.number("caregiverRate")) ?: table?.number("caregiverRate")
        val duration = Duration.between(start, end).toMillis()
        val overtime = caregiverId?.let { overtimeHours(it, visitId, start, end) } ?: 0.0
        return linkedMapOf(
            "billingMilliseconds" to duration,
            "payableMilliseconds" to duration,
            "payableOvertimeDurationInMilliseconds" to (overtime * 3_600_000).toLong(),
            "caregiverPremiumRate" to given?.number("caregiverPremiumRate"),
            "caregiverPremiumReasons" to (given?.get("caregiverPremiumReasons") as? List<*>)?.ifEmpty { null },
            "caregiverRateDisabled" to false,
            "clientRateDisabled" to false,
            "rate" to linkedMapOf(
                "caregiverRate" to caregiverRate,
                "clientRate" to clientRate,
                "rateType" to (givenRate?.string("rateType") ?: table?.string("rateType")),
            ),
        )
    }

    /** Hours of the caregiver's week (Monday first) with the visit at start..end, over 40. */
    fun overtimeHours(caregiverId: String, visitId: String?, start: ZonedDateTime, end: ZonedDateTime): Double {
        val weekStart = start.toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val hours = store.visits.filter {
            it.caregiverId == caregiverId && it.id != visitId && it.status != "CANCELED" &&
                !it.start.toLocalDate().isBefore(weekStart) && it.start.toLocalDate().isBefore(weekStart.plusWeeks(1))
        }.sumOf { Duration.between(it.start, it.end).toMinutes() } + Duration.between(start, end).toMinutes()
        return maxOf(0.0, hours / 60.0 - 40.0)
    }

    // ---- warnings ------------------------------------------------------------------------------

    /** A visit as a warnings report weighs it: the stored visit, or a new or changed one not saved yet. */
    class Planned(
        val id: String?, val clientId: String, val caregiverId: String?, val visitTypeId: String,
        val start: ZonedDateTime, val end: ZonedDateTime, val seriesEdit: Boolean, val modStart: LocalDate?,
    )

    fun planned(body: Map<String, Any?>, seriesEdit: Boolean): Planned = Planned(
        id = body.string("id"),
        clientId = body.string("clientId") ?: throw badRequest("clientId is required"),
        caregiverId = body.string("caregiverId"),
        visitTypeId = body.string("visitTypeId") ?: throw badRequest("visitTypeId is required"),
        start = time(body, "startTime"),
        end = time(body, "endTime"),
        seriesEdit = seriesEdit,
        modStart = body["repeat"].asObject()?.string("modStartDate")?.let { date(it) },
    )

    fun time(body: Map<String, Any?>, name: String): ZonedDateTime =
        body.string(name)?.let { OfficeVisits.parseTime(it).atZoneSameInstant(store.zone) }
            ?: throw badRequest("$name is required")

    /**
     * The warnings report of the planned visits (WarningsReport): the other visits of their caregiver
     * that they overlap, the client's authorized hours and days they break, the overtime they add, and
     * for a change of a series from a day on, the visits of the series changed one by one since
     * (variants), which the office keeps or replaces.
     */
    fun warningsReport(organization: String, planned: List<Planned>): Map<String, Any?> {
        val others = store.visits(organization).filter { it.status != "CANCELED" }
        val conflicts = planned.filter { it.caregiverId != null }.groupBy { it.caregiverId!! }.mapNotNull { (cgId, items) ->
            val overlapping = items.flatMap { p ->
                others.filter {
                    it.caregiverId == cgId && it.id != p.id && it.start.isBefore(p.end) && p.start.isBefore(it.end)
                }
            }.distinct()
            if (overlapping.isEmpty()) return@mapNotNull null
            val caregiver = data.person("caregivers", cgId).orEmpty()
            linkedMapOf(
                "cgfn" to caregiver.string("firstName"), "cgln" to caregiver.string("lastName"),
                "conflictingVisits" to overlapping.filter { it.repeat == null }.map { conflictVisit(it) },
                "conflictingRecurringVisits" to overlapping.filter { it.repeat != null }.map { conflictVisit(it) },
            )
        }
        val authorizationItems = planned.groupBy { it.clientId }.mapNotNull { (clientId, items) ->
            val violations = authorizationViolations(organization, clientId, items)
            if (violations.isEmpty()) return@mapNotNull null
            val client = data.person("clients", clientId).orEmpty()
            linkedMapOf("cfn" to client.string("firstName"), "cln" to client.string("lastName"), "violations" to violations)
        }
        val overtime = planned.filter { it.caregiverId != null }.mapNotNull { p ->
            val hours = overtimeHours(p.caregiverId!!, p.id, p.start, p.end)
            val before = p.id?.let { id -> store.visit(organization, id) }?.takeIf { it.caregiverId == p.caregiverId }
                ?.let { overtimeHours(p.caregiverId, it.id, it.start, it.end) } ?: 0.0
            if (hours <= before) return@mapNotNull null
            val caregiver = data.person("caregivers", p.caregiverId).orEmpty()
            val rate = rate(p.visitTypeId)?.number("caregiverRate") ?: 0.0
            linkedMapOf(
                "cgfn" to caregiver.string("firstName"), "cgln" to caregiver.string("lastName"),
                "totalOvertimeHoursIncrease" to hours - before,
                "totalOvertimePayableAmountIncrease" to (hours - before) * rate * 1.5,
                "numWeeksInOvertime" to 1,
            )
        }
        val orphans = planned.filter { it.seriesEdit && it.id != null }.flatMap { p ->
            val visit = store.visit(organization, p.id!!) ?: return@flatMap emptyList()
            val from = p.modStart ?: visit.start.toLocalDate()
            seriesOf(visit).filter { it.isVariant && it.id != visit.id && !it.start.toLocalDate().isBefore(from) }
        }.distinct().map { variant ->
            val caregiver = store.caregiver(variant)
            linkedMapOf(
                "_id" to variant.id,
                "nTime" to linkedMapOf(
                    "e" to OfficeVisits.utc(variant.end), "s" to OfficeVisits.utc(variant.start),
                    "timezone" to linkedMapOf("timeZoneId" to store.zone.id),
                ),
                "bookingType" to store.visitTypeName(variant.visitTypeId),
                "cid" to variant.clientId,
                "nextDay" to (variant.end.toLocalDate() != variant.start.toLocalDate()),
                "cgfn" to caregiver?.string("firstName"), "cgln" to caregiver?.string("lastName"),
            )
        }
        val id = "wr-${++lastReport}"
        return linkedMapOf(
            "warningsReportId" to id,
            "overtimeReport" to linkedMapOf("reportItems" to overtime, "isBlocking" to false, "numCgsWithWarnings" to overtime.size),
            "payrollBalancesReport" to linkedMapOf("reportItems" to emptyList<Any>(), "isBlocking" to false, "numCgsWithWarnings" to 0),
            "authorizationHoursReport" to linkedMapOf(
                "numClientsWithWarnings" to authorizationItems.size, "reportItems" to authorizationItems, "isBlocking" to false,
            ),
            "scheduleConflictsReport" to linkedMapOf("reportItems" to conflicts, "isBlocking" to false, "numCgsWithWarnings" to conflicts.size),
            "orphansReport" to linkedMapOf("reportItems" to orphans, "isBlocking" to false, "numCgsWithWarnings" to orphans.size),
            "formattedWarnings" to emptyList<Any>(),
        )
    }

    private var lastReport = 0

    private fun conflictVisit(visit: OfficeVisits.Visit): Map<String, Any?> {
        val client = store.client(visit)
        return linkedMapOf(
            "cfn" to client.string("firstName"), "cln" to client.string("lastName"),
            "nTime" to linkedMapOf("s" to OfficeVisits.utc(visit.start), "e" to OfficeVisits.utc(visit.end), "timeZoneId" to store.zone.id),
            "visitType" to store.visitTypeName(visit.visitTypeId),
        )
    }

    /**
     * The client's authorizations that the planned visits break: more hours of the visit type in a
     * week (Monday first) than authorized, or a visit on a day of the week not authorized.
     */
    private fun authorizationViolations(organization: String, clientId: String, items: List<Planned>): List<Map<String, Any?>> =
        authorizations.filter { it.string("client") == clientId }.mapNotNull { authorization ->
            val typeId = authorization.string("visitTypeId")
            val ofType = items.filter { it.visitTypeId == typeId }
            if (ofType.isEmpty()) return@mapNotNull null
            val periods = ArrayList<Map<String, Any?>>()
            authorization.number("hoursPerWeek")?.let { allowed ->
                ofType.map { it.start.toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) }.distinct().forEach { week ->
                    fun inWeek(start: ZonedDateTime) = !start.toLocalDate().isBefore(week) && start.toLocalDate().isBefore(week.plusWeeks(1))
                    val plannedIds = ofType.mapNotNull { it.id }.toSet()
                    val stored = store.visits(organization).filter {
                        it.clientId == clientId && it.visitTypeId == typeId && it.status != "CANCELED" && it.id !in plannedIds && inWeek(it.start)
                    }.sumOf { Duration.between(it.start, it.end).toMinutes() }
                    val hours = (stored + ofType.filter { inWeek(it.start) }.sumOf { Duration.between(it.start, it.end).toMinutes() }) / 60.0
                    if (hours > allowed) {
                        periods.add(linkedMapOf(
                            "period" to "${week.format(US_DATE)} - ${week.plusDays(6).format(US_DATE)}",
                            "constraintType" to "HOURS_PER_PERIOD", "newAmount" to hours, "allowedDaysOfWeek" to null,
                        ))
                    }
                }
            }
            (authorization["daysOfWeek"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() }?.let { allowedDays ->
                if (ofType.any { it.start.dayOfWeek.value - 1 !in allowedDays }) {
                    periods.add(linkedMapOf("period" to null, "constraintType" to "DAY_OF_WEEK", "newAmount" to null, "allowedDaysOfWeek" to allowedDays))
                }
            }
            if (periods.isEmpty()) return@mapNotNull null
            linkedMapOf("bookingType" to linkedMapOf("text" to store.visitTypeName(typeId!!), "id" to typeId), "periods" to periods)
        }

    // ---- series --------------------------------------------------------------------------------

    fun seriesOf(visit: OfficeVisits.Visit): List<OfficeVisits.Visit> {
        val bsid = visit.repeat?.string("bsid") ?: return listOf(visit)
        return store.visits.filter { it.repeat?.string("bsid") == bsid }.sortedBy { it.start }
    }

    /**
     * The visit's series by the rule of a RepeatRequestBody, from its start date (or the visit's day)
     * to its end date or, with none, eight weeks on: the visit becomes the first of a new series, or,
     * in a series already, its visits from the visit's day on that are not kept are made again.
     */
    fun repeat(organization: String, visit: OfficeVisits.Visit, rule: Map<String, Any?>, keep: Set<String>) {
        val from = visit.start.toLocalDate()
        val bsid = visit.repeat?.string("bsid") ?: "bs-${++lastSeries}-${visit.id}"
        if (visit.repeat != null) {
            store.visits.removeAll {
                it.id != visit.id && it.repeat?.string("bsid") == bsid && !it.start.toLocalDate().isBefore(from) && it.id !in keep
            }
        }
        val startDate = rule.string("startDate")?.let { date(it) } ?: from
        val endDate = rule.string("endDate")?.takeIf { it.isNotBlank() }?.let { date(it) }
        val behavior = linkedMapOf(
            "bsid" to bsid, "days" to rule["days"], "endDate" to endDate?.format(US_DATE),
            "interval" to ((rule["interval"] as? Number)?.toInt() ?: 1), "startDate" to startDate.format(US_DATE),
            "repeatType" to rule.string("repeatType"), "dateOfMonth" to rule["dateOfMonth"], "dayOfWeek" to rule["dayOfWeek"],
        )
        visit.repeat = behavior
        visit.isVariant = false
        val taken = store.visits.filter { it.repeat?.string("bsid") == bsid }.map { it.start.toLocalDate() }.toSet()
        occurrences(behavior, from, endDate ?: from.plusWeeks(8)).filter { it.isAfter(from) && it !in taken }.forEach { day ->
            val length = Duration.between(visit.start, visit.end)
            val start = day.atTime(visit.start.toLocalTime()).atZone(store.zone)
            store.visits.add(store.copy(visit, store.newId(), start, start.plus(length)).also { it.repeat = behavior })
        }
    }

    /** The days of a repeat behavior from one day to another (both included). */
    fun occurrences(rule: Map<String, Any?>, from: LocalDate, to: LocalDate): List<LocalDate> {
        val start = rule.string("startDate")?.let { date(it) } ?: from
        val interval = maxOf(1, (rule["interval"] as? Number)?.toInt() ?: 1).toLong()
        fun days(list: Any?) = (list as? List<*>).orEmpty().mapNotNull { d -> DayOfWeek.entries.firstOrNull { it.name.equals(d.toString(), true) } }
        val candidates = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
        return candidates.filter { day ->
            when (rule.string("repeatType")?.replace("_", "")?.lowercase()) {
                "monthlybydate" -> {
                    val byDate = rule["dateOfMonth"].asObject()
                    ChronoUnit.MONTHS.between(start.withDayOfMonth(1), day.withDayOfMonth(1)) % interval == 0L &&
                        ((byDate?.get("dates") as? List<*>).orEmpty().any { (it as? Number)?.toInt() == day.dayOfMonth } ||
                            (byDate?.get("isLastDayOfMonth") == true && day == day.with(TemporalAdjusters.lastDayOfMonth())))
                }
                "monthlybyweekbyday" -> {
                    val byWeek = rule["dayOfWeek"].asObject()
                    ChronoUnit.MONTHS.between(start.withDayOfMonth(1), day.withDayOfMonth(1)) % interval == 0L &&
                        day.dayOfWeek in days(byWeek?.get("days")) &&
                        if (byWeek?.get("isLastWeekOfMonth") == true) day.plusWeeks(1).month != day.month
                        else (day.dayOfMonth - 1) / 7 + 1 == (byWeek?.get("weekNum") as? Number)?.toInt()
                }
                else -> {
                    val week = ChronoUnit.WEEKS.between(
                        start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)),
                        day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)),
                    )
                    week % interval == 0L && day.dayOfWeek in days(rule["days"])
                }
            }
        }.filter { !it.isBefore(start) }.toList()
    }

    companion object {
        val US_DATE: DateTimeFormatter = OfficeVisits.US_DATE

        fun date(text: String): LocalDate = LocalDate.parse(text, US_DATE)

        fun badRequest(message: String) = BackendServer.ReplyException(BackendServer.error(400, "INVALID_PARAM", message))

        fun Map<String, Any?>.number(name: String): Double? = (this[name] as? Number)?.toDouble()
    }
}

internal fun BackendServer.officeVisitEditing(): OfficeVisitEditing =
    data.area("officeVisitEditing") { OfficeVisitEditing(data, officeVisits()) }
