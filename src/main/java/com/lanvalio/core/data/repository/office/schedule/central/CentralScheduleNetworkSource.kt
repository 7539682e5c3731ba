/*
 * Builds query parameters for central schedule requests and sends them through the network
 * service, which returns Result-wrapped responses. Each method adds the device's default zone id
 * to the request. The date-based methods also turn the caller's local time into a UTC timestamp
 * string. Filter sets are split into visit status names and missed check-in or check-out flags,
 * and an empty status list is sent as null.
 */
package com.lanvalio.core.data.repository.office.schedule.central

import com.selsano.core.model.consts.SortOrder
import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitFilter
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.CentralScheduleApi
import com.lanvalio.core.network.model.office.centralschedule.CentralScheduleItemResponse
import com.lanvalio.core.network.model.office.centralschedule.CheckInOutCounts
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class CentralScheduleNetworkSource(
    private val networkService: NetworkService
) {

    companion object {
        private const val ASCENDING_ORDER = "asc"
        private const val DESCENDING_ORDER = "desc"
    }

    private val api = networkService.create(CentralScheduleApi::class.java)

    /**
     * Values are converted to UTC before formatting, so XXX prints Z rather than a numeric offset,
     * and seconds carry millisecond precision.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    /**
     * Reads the local time in the device's default zone, then moves it to the same instant in UTC;
     * for example, 09:00 in a +02:00 zone becomes 07:00:00.000Z.
     */
    private fun getFormattedSearchDate(time: LocalDateTime) =
        time.atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC)
            .format(formatter)

    suspend fun getCentralScheduleVisits(
        time: LocalDateTime,
        lastId: String?,
        order: SortOrder?,
        statusFilter: Set<CentralScheduleVisitFilter>
    ): Result<List<CentralScheduleItemResponse>> {
        val date = getFormattedSearchDate(time)
        val timeZoneId = ZoneId.systemDefault().id

        // These stay null unless their filter is present, so only true or null is ever passed.
        var missedCheckIn: Boolean? = null
        var missedCheckOut: Boolean? = null

        // Missed filters set their flag as a side effect and are dropped from the list. For
        // example, a set of only MISSED_CHECK_IN gives missedCheckIn true and statuses null after
        // takeIf.
        val statuses = statusFilter.mapNotNull { filter -> when (filter) {
            CentralScheduleVisitFilter.MISSED_CHECK_IN -> {
                missedCheckIn = true
                null
            }
            CentralScheduleVisitFilter.MISSED_CHECK_OUT -> {
                missedCheckOut = true
                null
            }
            CentralScheduleVisitFilter.OPEN -> VisitStatus.OPEN.name
            CentralScheduleVisitFilter.FILLED -> VisitStatus.FILLED.name
            // The CANCELLED filter maps to the differently spelled CANCELED status name.
            CentralScheduleVisitFilter.CANCELLED -> VisitStatus.CANCELED.name
            else -> null
        } }.takeIf { list -> list.isNotEmpty() }

        val orderApi = when(order) {
            SortOrder.ASCENDING -> ASCENDING_ORDER
            SortOrder.DESCENDING -> DESCENDING_ORDER
            null -> null
        }

        return networkService.makeSuspendableNetworkRequest {
            api.getCentralVisits(date, timeZoneId, lastId, sortOrder = orderApi, visitStatus = statuses, missedCheckIn = missedCheckIn, missedCheckOut = missedCheckOut)
        }
    }

    suspend fun getHourlyCount(
        time: LocalDateTime,
        statusFilter: Set<CentralScheduleVisitFilter>
    ): Result<Map<OffsetDateTime, CheckInOutCounts>> {
        val date = getFormattedSearchDate(time)
        val timeZoneId = ZoneId.systemDefault().id

        // Unlike the visit query, missed check-in and check-out filters are simply discarded here,
        // and no flags are sent.
        val statuses = statusFilter.mapNotNull { filter -> when (filter) {
            CentralScheduleVisitFilter.MISSED_CHECK_IN -> null
            CentralScheduleVisitFilter.MISSED_CHECK_OUT -> null
            CentralScheduleVisitFilter.OPEN -> VisitStatus.OPEN.name
            CentralScheduleVisitFilter.FILLED -> VisitStatus.FILLED.name
            CentralScheduleVisitFilter.CANCELLED -> VisitStatus.CANCELED.name
            else -> null
        } }.takeIf { list -> list.isNotEmpty() }

        return networkService.makeSuspendableNetworkRequest {
            api.getMissingCheckInOutCountsByHour(date, timeZoneId, statuses)
        }
    }

    suspend fun getSingleVisit(
        visitId: String
    ): Result<CentralScheduleItemResponse> {
        val timeZoneId = ZoneId.systemDefault().id
        return networkService.makeSuspendableNetworkRequest { api.getSingleVisit(visitId, timeZoneId) }
    }
}
