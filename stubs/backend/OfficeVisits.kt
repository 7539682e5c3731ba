package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the office's store of
// visits (area "officeVisits"), made from the seed key "officeVisits" and changed by the office's
// requests. The central schedule (OfficeScheduleEndpoints.kt) and the visit editing endpoints read
// and change the same visits.
//
// Seed key "officeVisits":
//   "timezoneId": the agency's zone, in which the visits' days and times are given (default: this
//       machine's zone, which is also the device's when the stand-in runs beside the app);
//   "visitTypes": [{ "id", "name" }];
//   "visits": each with "id", "client" and "caregiver" (ids of the seed's people; no caregiver for an
//       OPEN visit), "day" (days from today), "start" and "end" ("HH:mm"), "endDay" (days from today,
//       for a visit that ends on a later day), "status" (FILLED, OPEN,
//       CANCELED), "visitTypeId", optionally "checkIn"/"checkOut" ("HH:mm" of that day, the EVV times
//       recorded), "clientRate", "caregiverRate", "rateType", "isAdvertised", "appliedCount",
//       "completedTasksCount", "totalTasksCount", "isEditable" (default true); a visit of a recurring
//       series has "repeat" (RepeatBehavior: bsid, the series' id, repeatType, interval, days (default:
//       the weekday of its start), and "startDay", days from today) and "isVariant" when it was
//       changed apart from its series; a CANCELED visit may have "cancellationReason" ({ "id", "text" })
//       and "canBeRestored";
//   "addresses": the clients' other care locations beside their home ({ "client", "id", "type",
//       "formattedAddress" }), which a visit may take.

import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

internal class OfficeVisits(private val data: BackendData) {

    class Visit(
        val id: String,
        var clientId: String,
        var caregiverId: String?,
        var start: ZonedDateTime,
        var end: ZonedDateTime,
        var status: String,
        var visitTypeId: String,
        var checkIn: ZonedDateTime?,
        var checkOut: ZonedDateTime?,
        var clientRate: Double?,
        var caregiverRate: Double?,
        var rateType: String?,
        var isAdvertised: Boolean,
        var appliedCount: Int,
        var completedTasksCount: Int?,
        var totalTasksCount: Int?,
        var isEditable: Boolean,
    ) {
        /** The parts of a SingleVisit that the editing endpoints set (RepeatBehavior, VisitEditReasonResponse, VisitCancellationReason). */
        var repeat: Map<String, Any?>? = null
        var editReason: Map<String, Any?>? = null
        var cancellationReason: Map<String, Any?>? = null
        var canBeRestored: Boolean = false
        /** The caregiver's premium rate and its reasons (Billing), and whether it was changed apart from its series. */
        var premiumRate: Double? = null
        var premiumReasons: List<Map<String, Any?>> = emptyList()
        var isVariant: Boolean = false
        /** The client's address the visit takes place at (null: the client's home). */
        var addressId: String? = null
    }

    private val seed: Map<String, Any?> = data.seed["officeVisits"].asObject().orEmpty()
    val zone: ZoneId = seed.string("timezoneId")?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
    val visitTypes: List<Map<String, Any?>> = seed.objectList("visitTypes")
    private val otherAddresses: List<Map<String, Any?>> = seed.objectList("addresses")
    val visits: MutableList<Visit> = seed.objectList("visits").mapTo(ArrayList()) { visit(it) }
    private var lastNumber = 7000

    private fun visit(json: Map<String, Any?>): Visit {
        fun day(name: String = "day") = LocalDate.now(zone).plusDays(((json[name] ?: json["day"]) as? Number)?.toLong() ?: 0)
        fun at(name: String, day: LocalDate = day()) = json.string(name)?.let { day.atTime(LocalTime.parse(it)).atZone(zone) }
        return Visit(
            id = json.string("id") ?: throw IllegalArgumentException("A visit of officeVisits has no id"),
            clientId = json.string("client") ?: throw IllegalArgumentException("A visit of officeVisits has no client"),
            caregiverId = json.string("caregiver"),
            start = at("start")!!,
            end = at("end", day("endDay"))!!,
            status = json.string("status") ?: "FILLED",
            visitTypeId = json.string("visitTypeId") ?: visitTypes.first().string("id")!!,
            checkIn = at("checkIn"),
            checkOut = at("checkOut"),
            clientRate = (json["clientRate"] as? Number)?.toDouble(),
            caregiverRate = (json["caregiverRate"] as? Number)?.toDouble(),
            rateType = json.string("rateType"),
            isAdvertised = json["isAdvertised"] == true,
            appliedCount = (json["appliedCount"] as? Number)?.toInt() ?: 0,
            completedTasksCount = (json["completedTasksCount"] as? Number)?.toInt(),
            totalTasksCount = (json["totalTasksCount"] as? Number)?.toInt(),
            isEditable = json["isEditable"] != false,
        ).also { visit ->
            visit.repeat = json["repeat"].asObject()?.let { repeat ->
                val startDate = LocalDate.now(zone).plusDays((repeat["startDay"] as? Number)?.toLong() ?: 0)
                LinkedHashMap(repeat).apply {
                    put("startDate", startDate.format(US_DATE))
                    remove("startDay")
                    putIfAbsent("days", listOf(startDate.dayOfWeek.name))
                }
            }
            visit.isVariant = json["isVariant"] == true
            visit.cancellationReason = json["cancellationReason"].asObject()
            visit.canBeRestored = json["canBeRestored"] == true
        }
    }

    /** A new visit of the client at start..end, open, with no caregiver or rates yet. */
    fun newVisit(id: String, clientId: String, start: ZonedDateTime, end: ZonedDateTime, visitTypeId: String) = Visit(
        id, clientId, null, start, end, "OPEN", visitTypeId, null, null, null, null, null,
        isAdvertised = false, appliedCount = 0, completedTasksCount = null, totalTasksCount = null, isEditable = true,
    )

    /** A copy of the visit under another id and at other times (what it plans, not what was recorded). */
    fun copy(visit: Visit, id: String, start: ZonedDateTime, end: ZonedDateTime) = newVisit(id, visit.clientId, start, end, visit.visitTypeId).also {
        it.caregiverId = visit.caregiverId
        it.status = visit.status
        it.clientRate = visit.clientRate
        it.caregiverRate = visit.caregiverRate
        it.rateType = visit.rateType
        it.isAdvertised = visit.isAdvertised
        it.premiumRate = visit.premiumRate
        it.premiumReasons = visit.premiumReasons
        it.repeat = visit.repeat
        it.addressId = visit.addressId
    }

    /** A new visit id, for visits the office creates. */
    fun newId(): String {
        do lastNumber++ while (visits.any { it.id == "ov-$lastNumber" })
        return "ov-$lastNumber"
    }

    fun client(visit: Visit): Map<String, Any?> = data.person("clients", visit.clientId).orEmpty()

    fun caregiver(visit: Visit): Map<String, Any?>? = visit.caregiverId?.let { data.person("caregivers", it) }

    /** The visits of an organization (the organization of their client). */
    fun visits(organization: String): List<Visit> = visits.filter { client(it).string("organization") == organization }

    fun visit(organization: String, id: String): Visit? = visits(organization).firstOrNull { it.id == id }

    fun visitTypeName(id: String): String = visitTypes.firstOrNull { it.string("id") == id }?.string("name") ?: id

    /**
     * EARLY, ON_TIME, LATE from the recorded time against the scheduled one; MISSING once the
     * scheduled time has passed with none recorded; null before it (or for an open or cancelled visit).
     */
    fun checkInStatus(visit: Visit, now: ZonedDateTime = ZonedDateTime.now(zone)): String? =
        if (visit.status != "FILLED") null else evvStatus(visit.start, visit.checkIn, now)

    fun checkOutStatus(visit: Visit, now: ZonedDateTime = ZonedDateTime.now(zone)): String? =
        if (checkInStatus(visit, now) == null) null else evvStatus(visit.end, visit.checkOut, now)

    private fun evvStatus(scheduled: ZonedDateTime, recorded: ZonedDateTime?, now: ZonedDateTime): String? {
        if (recorded == null) return if (scheduled.isBefore(now)) "MISSING" else null
        val minutes = Duration.between(scheduled, recorded).toMinutes()
        return when {
            minutes < -EVV_GRACE_MINUTES -> "EARLY"
            minutes > EVV_GRACE_MINUTES -> "LATE"
            else -> "ON_TIME"
        }
    }

    fun age(person: Map<String, Any?>): Int? =
        person.string("birthday")?.let { Period.between(LocalDate.parse(it), LocalDate.now(zone)).years }

    /** The person's birthday as the app's dates travel (MM/dd/yyyy; the seed writes ISO dates). */
    fun birthday(person: Map<String, Any?>): String? =
        person.string("birthday")?.let { LocalDate.parse(it).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) }

    fun name(person: Map<String, Any?>?): String? =
        person?.let { listOfNotNull(it.string("firstName"), it.string("lastName")).joinToString(" ") }

    /** The person's address on one line ("12 Elm Street, Springfield, IL 62701"). */
    fun formattedAddress(person: Map<String, Any?>): String? = person["address"].asObject()?.let {
        "${it.string("street")}, ${it.string("city")}, ${it.string("state")} ${it.string("zip")}"
    }

    /** A client's address in the form of the visit's Address (formattedAddress, id, isCurrentCareLocation, type). */
    fun clientAddress(client: Map<String, Any?>): Map<String, Any?>? = formattedAddress(client)?.let {
        linkedMapOf("formattedAddress" to it, "id" to "addr-${client.string("id")}", "isCurrentCareLocation" to true, "type" to "HOME")
    }

    /** The client's home and other care locations, each as a visit's Address. */
    fun clientAddresses(client: Map<String, Any?>): List<Map<String, Any?>> = listOfNotNull(clientAddress(client)) +
        otherAddresses.filter { it.string("client") == client.string("id") }.map {
            linkedMapOf("formattedAddress" to it.string("formattedAddress"), "id" to it.string("id"), "isCurrentCareLocation" to false, "type" to it.string("type"))
        }

    fun timezoneDisplay(): String = zone.getDisplayName(TextStyle.SHORT, Locale.US)

    private fun user(person: Map<String, Any?>) = linkedMapOf(
        "id" to person.string("id"), "firstName" to person.string("firstName"), "lastName" to person.string("lastName"), "name" to name(person),
    )

    private fun timeWithStatus(time: ZonedDateTime, status: String?): Map<String, Any?> {
        val color = if (status == "ON_TIME") "SUCCESS" else "WARNING"
        return linkedMapOf("dateTime" to utc(time), "status" to color, "statusColor" to if (color == "SUCCESS") "#2E7D32" else "#F9A825")
    }

    /** A visit as the central schedule lists it (CentralScheduleItemResponse). */
    fun centralItem(visit: Visit, now: ZonedDateTime = ZonedDateTime.now(zone)): Map<String, Any?> {
        val client = client(visit)
        val checkInStatus = checkInStatus(visit, now)
        val checkOutStatus = checkOutStatus(visit, now)
        val approved = if (visit.checkIn != null && visit.checkOut != null) Duration.between(visit.checkIn, visit.checkOut) else null
        val scheduled = Duration.between(visit.start, visit.end)
        return linkedMapOf(
            "client" to user(client),
            "caregiver" to caregiver(visit)?.let { user(it) },
            "visit" to linkedMapOf(
                "id" to visit.id,
                "status" to visit.status,
                "startingHour" to utc(visit.start),
                "city" to client["address"].asObject()?.string("city").orEmpty(),
                "timezoneId" to zone.id,
                "timezoneDisplayString" to timezoneDisplay(),
                "scheduledStartTime" to utc(visit.start),
                "scheduledEndTime" to utc(visit.end),
                "approvedStartTime" to visit.checkIn?.takeIf { checkInStatus != null }?.let { timeWithStatus(it, checkInStatus) },
                "approvedEndTime" to visit.checkOut?.takeIf { checkOutStatus != null }?.let { timeWithStatus(it, checkOutStatus) },
                "checkInStatus" to checkInStatus,
                "checkOutStatus" to checkOutStatus,
                "scheduledDuration" to scheduled.toMillis(),
                "approvedDuration" to approved?.let {
                    val off = it.minus(scheduled).abs().toMinutes() > EVV_GRACE_MINUTES
                    linkedMapOf("duration" to it.toMillis(), "status" to if (off) "WARNING" else "SUCCESS")
                },
                "appliedCount" to visit.appliedCount,
            ),
        )
    }

    /** A caregiver in the form of a visit's VisitCaregiver. */
    fun visitCaregiver(person: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
        "firstName" to person.string("firstName"), "lastName" to person.string("lastName"),
        "designation" to person.string("designation"), "gender" to person.string("gender"),
        "geoName" to person["address"].asObject()?.string("city"), "id" to person.string("id"),
        "phoneNumber" to person.string("phone"), "avatarUrl" to null,
    )

    /** A visit as the office reads it to edit it (SingleVisit). */
    fun singleVisit(visit: Visit): Map<String, Any?> {
        val client = client(visit)
        val addresses = clientAddresses(client)
        val address = addresses.firstOrNull { it["id"] == visit.addressId } ?: addresses.firstOrNull()
        val careTeam = visits.filter { it.clientId == visit.clientId }.mapNotNull { it.caregiverId }.distinct()
            .mapNotNull { data.person("caregivers", it) }.map { visitCaregiver(it) }
        val payable = if (visit.checkIn != null && visit.checkOut != null) Duration.between(visit.checkIn, visit.checkOut) else Duration.between(visit.start, visit.end)
        return linkedMapOf(
            "approvedTime" to visit.checkIn?.let {
                linkedMapOf("endTime" to visit.checkOut?.let { out -> utc(out) }, "startTime" to utc(it), "timeZoneId" to zone.id)
            },
            "billing" to linkedMapOf(
                "billingMilliseconds" to payable.toMillis(),
                "payableMilliseconds" to payable.toMillis(),
                "caregiverPremiumRate" to visit.premiumRate,
                "caregiverPremiumReasons" to visit.premiumReasons.ifEmpty { null },
                "caregiverRateDisabled" to false,
                "clientRateDisabled" to false,
                "rate" to linkedMapOf("caregiverRate" to visit.caregiverRate, "clientRate" to visit.clientRate, "rateType" to visit.rateType),
            ),
            "caregiver" to caregiver(visit)?.let { visitCaregiver(it) },
            "client" to linkedMapOf(
                "firstName" to client.string("firstName"), "lastName" to client.string("lastName"),
                "age" to age(client), "birthday" to birthday(client), "gender" to client.string("gender"),
                "geoName" to client["address"].asObject()?.string("city"), "id" to visit.clientId, "avatarUrl" to null,
                "addresses" to addresses, "careTeam" to careTeam, "phoneNumber" to client.string("phone"),
            ),
            "id" to visit.id,
            "isEditable" to visit.isEditable,
            "repeat" to visit.repeat,
            "scheduledTime" to linkedMapOf("endTime" to utc(visit.end), "startTime" to utc(visit.start), "timeZoneId" to zone.id),
            "status" to visit.status,
            "visitType" to visitTypeName(visit.visitTypeId),
            "visitTypeId" to visit.visitTypeId,
            "address" to address,
            "isAdvertised" to visit.isAdvertised,
            "appliedCount" to visit.appliedCount,
            "editReason" to visit.editReason,
            "canBeRestored" to visit.canBeRestored,
            "cancellationReason" to visit.cancellationReason,
            "completedTasksCount" to visit.completedTasksCount,
            "totalTasksCount" to visit.totalTasksCount,
        )
    }

    companion object {
        const val EVV_GRACE_MINUTES = 7L

        /** A time on the wire (ISO with offset, in UTC). */
        fun utc(time: ZonedDateTime): String =
            DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time.withZoneSameInstant(ZoneOffset.UTC).toOffsetDateTime())

        val US_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

        fun parseTime(text: String): OffsetDateTime = OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}

internal fun BackendServer.officeVisits(): OfficeVisits = data.area("officeVisits") { OfficeVisits(data) }
