/*
 * Fetches schedule visits for one user type and profile across a calendar month, sending the
 * month's first and last days as formatted strings through the network service's suspendable
 * request wrapper.
 */
package com.lanvalio.office.repository.visits.schedule

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.visit.ScheduleVisit
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.VisitsApi

import java.time.YearMonth
import java.time.format.DateTimeFormatter

class ScheduleNetworkDataSource(private val networkService: NetworkService) {
    private val api = networkService.create(VisitsApi::class.java)
    private val dateFormatter = USDateTimeFormatter.ofPattern("MM/dd/yyyy")

    suspend fun getVisits(type: LocalUserType, profileId: String, month: YearMonth): Result<List<ScheduleVisit>> {
        // atEndOfMonth follows the month's real length, so April runs from 04/01 to 04/30 in this
        // format.
        val rangeStart = month.atDay(1).format(dateFormatter)
        val rangeEnd = month.atEndOfMonth().format(dateFormatter)

        return networkService.makeSuspendableNetworkRequest {
            // The enum constant's declared name is sent as the type.
            api.getVisits(type.name, profileId, rangeStart, rangeEnd)
        }
    }
}
