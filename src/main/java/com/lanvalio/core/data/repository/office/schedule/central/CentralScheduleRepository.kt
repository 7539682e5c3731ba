/*
 * Serves central schedule visits by combining a network source, a Room-backed local store and an
 * in-memory map of hourly check-in/out counts. getVisits returns stored visits unless a refresh is
 * forced or the store is empty; otherwise it fetches visits, writes them locally, replaces the
 * hourly map, then rebuilds the result from storage. loadMore reuses that path with a forced
 * refresh, turning scroll direction into a sort order. deleteCaches clears the store and the map
 * together.
 */
package com.lanvalio.core.data.repository.office.schedule.central

import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.consts.SortOrder
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleDataModel
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitFilter
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitModel
import com.selsano.core.model.office.data.schedule.centeralschedule.MissedCheckInOutCountModel
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.database.room.models.office.centralschedule.asExternalModel
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.model.office.centralschedule.CheckInOutCounts
import java.time.LocalDateTime
import java.time.OffsetDateTime
import javax.inject.Inject

class CentralScheduleRepository @Inject constructor(
    networkService: NetworkService,
    roomService: OfficeRoomService,
) {
    private val networkSource: CentralScheduleNetworkSource =
        CentralScheduleNetworkSource(networkService)

    private val localSource: CentralScheduleLocalSource =
        CentralScheduleLocalSource(roomService.centralScheduleDao)

    /**
     * Lives only in memory, so after a process restart stored visits can come back with an empty
     * count map; keyed by the hour's time.
     */
    private val hourlyCountCache: MutableMap<OffsetDateTime, CheckInOutCounts> = mutableMapOf()

    suspend fun getVisits(
        date: LocalDateTime,
        filter: Set<CentralScheduleVisitFilter>,
        searchKey: String? = null,
        sortOrder: SortOrder? = null,
        forceRefresh: Boolean,
    ): Result<CentralScheduleDataModel> {
        // handle cache
        if (forceRefresh.not()) {
            val cachedVisits = getCachedVisits()
            val visits = cachedVisits.getOrNull()?.visits
            // An empty store counts as a miss, so the network is called even when forceRefresh is
            // false.
            if (visits.isNullOrEmpty().not()) {
                return cachedVisits
            }
        }

        // handle network
        // visits
        networkSource.getCentralScheduleVisits(
            time = date,
            lastId = searchKey,
            order = sortOrder,
            statusFilter = filter,
        ).onFailure {
            // Because onFailure is inline, this returns from getVisits itself: the hourly fetch is
            // skipped and the store is left untouched.
            return Result.failure(it)
        }.onSuccess {
            val visitEntities = it.map { visit -> visit.asEntity() }
            // The result is not built from this response; it is read back later through
            // getLatest30Visits, so what callers see depends on what the local source keeps.
            localSource.insertVisitsAndKeep30Visits(
                visitEntities,
                sortOrder = sortOrder,
            )
        }

        // hourly check in-out count
        networkSource.getHourlyCount(
            time = date,
            statusFilter = filter,
        ).onFailure {
            // Visits fetched above are already stored at this point, so a later non-forced call
            // returns them with the previous hourly counts.
            return Result.failure(it)
        }.onSuccess {
            // Clearing first makes this a full replacement, so hours absent from the new response
            // disappear.
            this.hourlyCountCache.clear()
            this.hourlyCountCache.putAll(it)
        }

        return getCachedVisits()
    }

    private suspend fun getCachedVisits(): Result<CentralScheduleDataModel> {
        val visits = localSource.getLatest30Visits().map { it.asExternalModel() }

        return Result.success(
            CentralScheduleDataModel(
                utcVisitCounts = getMappedMissedCheckInOutHourlyCache(),
                visits = visits,
            ),
        )
    }

    private fun getMappedMissedCheckInOutHourlyCache(): Map<OffsetDateTime, MissedCheckInOutCountModel> {
        val result = mutableMapOf<OffsetDateTime, MissedCheckInOutCountModel>()
        hourlyCountCache.entries.forEach { (key, value) ->
            result[key] = MissedCheckInOutCountModel(
                checkIn = value.checkIn,
                checkOut = value.checkOut,
                totalVisits = value.totalVisits ?: 0,
            )
        }

        return result
    }

    suspend fun loadMore(
        refId: String?,
        date: LocalDateTime,
        filter: Set<CentralScheduleVisitFilter>,
        pageScrollDirection: PageScrollDirection,
    ): Result<CentralScheduleDataModel> {
        // Scrolling up asks for entries before refId (DESCENDING); scrolling down asks for entries
        // after it (ASCENDING).
        val direction = when (pageScrollDirection) {
            PageScrollDirection.UPWARDS -> SortOrder.DESCENDING
            PageScrollDirection.DOWNWARDS -> SortOrder.ASCENDING
        }

        return getVisits(
            date = date,
            filter = filter,
            searchKey = refId,
            sortOrder = direction,
            forceRefresh = true,
        )
    }

    suspend fun deleteCaches() {
        localSource.deleteAllVisits()
        hourlyCountCache.clear()
    }

    suspend fun getLastVisit(): Result<CentralScheduleVisitModel> {
        // An empty store yields a failure rather than null.
        return localSource.getLastVisit()?.asExternalModel()?.let {
            Result.success(it)
        } ?: Result.failure(Exception("Last id not found"))
    }

    suspend fun getFirstVisit(): Result<CentralScheduleVisitModel> {
        return localSource.getFirstVisit()?.asExternalModel()?.let {
            Result.success(it)
        } ?: Result.failure(Exception("First id not found"))
    }
}
