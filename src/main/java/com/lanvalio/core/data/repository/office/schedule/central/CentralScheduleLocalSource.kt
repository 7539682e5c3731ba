/*
 * Wraps the central schedule DAO so that every read and write runs on Dispatchers.IO, and keeps a
 * rolling cache of at most 30 visits. insertVisitsAndKeep30Visits merges a new page into the
 * cached rows, trims the result to 30 from the end that the sort order favours, and then replaces
 * the whole table. The first-visit and last-visit lookups depend on the order in which the DAO
 * returns rows.
 */
package com.lanvalio.core.data.repository.office.schedule.central

import com.selsano.core.model.consts.SortOrder
import com.lanvalio.core.database.room.dao.CentralScheduleDao
import com.lanvalio.core.database.room.models.office.centralschedule.CentralScheduleVisitEntity
import com.lanvalio.core.network.model.office.centralschedule.CentralScheduleItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CentralScheduleLocalSource(
    private val centralScheduleDao: CentralScheduleDao,
) {
    suspend fun deleteAllVisits() = withContext(Dispatchers.IO) {
        centralScheduleDao.deleteCentralSchedule()
    }

    suspend fun getLatest30Visits(): List<CentralScheduleVisitEntity> = withContext(Dispatchers.IO) {
        centralScheduleDao.getCentralScheduleVisits()
    }

    suspend fun insertVisits(entities: List<CentralScheduleVisitEntity>) =
        withContext(Dispatchers.IO) {
            centralScheduleDao.insertCentralSchedule(entities)
        }

    suspend fun insertVisitsAndKeep30Visits(
        entities: List<CentralScheduleVisitEntity>,
        sortOrder: SortOrder?,
    ) = withContext(Dispatchers.IO) {
        val cachedVisits = centralScheduleDao.getCentralScheduleVisits().toMutableList()
        // Descending pages are reversed and put in front; any other sortOrder, null included,
        // appends the page at the end.
        if (sortOrder == SortOrder.DESCENDING) {
            cachedVisits.addAll(0, entities.asReversed())
        } else {
            cachedVisits.addAll(entities)
        }
        // Select the latest or oldest 30 visits based on the sort order
        val visitsToSave =
            if (sortOrder == SortOrder.DESCENDING) {
                // Example: 25 cached rows plus 10 new rows gives 35. Descending keeps the first
                // 30, which are the 10 new rows and 20 cached ones. Ascending keeps the last 30,
                // dropping the first 5 cached rows.
                cachedVisits.take(30)
            } else {
                cachedVisits.takeLast(30)
            }

        // The table is cleared and refilled with the trimmed list, so rows past the 30 are removed
        // from storage as well.
        centralScheduleDao.deleteCentralSchedule()
        centralScheduleDao.insertCentralSchedule(visitsToSave)
    }

    suspend fun getVisitById(visitId: String): CentralScheduleVisitEntity? =
        withContext(Dispatchers.IO) {
            centralScheduleDao.getCentralScheduleVisitById(visitId)
        }

    suspend fun getFirstVisit(): CentralScheduleVisitEntity? =
        withContext(Dispatchers.IO) {
            centralScheduleDao.getCentralScheduleVisits().firstOrNull()
        }

    suspend fun getLastVisit(): CentralScheduleVisitEntity? =
        withContext(Dispatchers.IO) {
            centralScheduleDao.getCentralScheduleVisits().lastOrNull()
        }

    suspend fun updateVisit(visit: CentralScheduleItemResponse) = withContext(Dispatchers.IO) {
        // A single visit is updated through the insert call, wrapped in a one-item list.
        centralScheduleDao.insertCentralSchedule(arrayListOf(visit.asEntity()))
    }
}
