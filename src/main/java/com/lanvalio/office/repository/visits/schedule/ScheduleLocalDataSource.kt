/*
 * Caches schedule visits for one user in a local DAO. The reads, the inserts and the month-based
 * delete switch to the injected dispatcher and run the DAO call inside externalScope. The caller
 * still suspends until that call finishes, but cancelling the caller does not cancel DAO work that
 * has already started. Before inserting, network visits are converted into entities that match the
 * user's profile type.
 */
package com.lanvalio.office.repository.visits.schedule

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.entity.ScheduleVisitsEntity
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.profile.UserProfile
import com.selsano.core.model.office.network.visit.CaregiverScheduleVisit
import com.selsano.core.model.office.network.visit.ClientScheduleVisit
import com.selsano.core.model.office.network.visit.ScheduleVisit
import com.lanvalio.core.database.room.dao.ScheduleVisitsDao
import com.lanvalio.office.repository.visits.VisitsConverter
import java.time.YearMonth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ScheduleLocalDataSource(
    internal val scheduleVisitsDao: ScheduleVisitsDao,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The converter is created here rather than injected, so each data source holds its own
     * instance.
     */
    private val visitsConverter: VisitsConverter = VisitsConverter()

    suspend fun getAllVisits(userId: String, userType: LocalUserType):
            List<ScheduleVisitsEntity> {
        return withContext(dispatcher) {
            externalScope.async {
                scheduleVisitsDao.getAll(userId, userType)
            }.await()
        }
    }

    suspend fun deleteCurrentAndFutureVisits(month: YearMonth) {
        withContext(dispatcher) {
            externalScope.async {
                scheduleVisitsDao.deleteCurrentAndFutureVisits(month)
            }.await()
        }
    }

    suspend fun insertSchedule(
        profile: UserProfile,
        yearMonth: YearMonth,
        schedule: List<ScheduleVisit>
    ): List<ScheduleVisitsEntity> {
        return withContext(dispatcher) {
            externalScope.async {
                val visits = convertVisitsToEntities(
                    profile, yearMonth, schedule
                )
                scheduleVisitsDao.insertAll(visits)
                // Returns the converted list itself instead of re-reading it from the DAO, so
                // callers get exactly what was passed to insertAll.
                visits
            }.await()
        }
    }

    internal fun convertVisitsToEntities(
        profile: UserProfile,
        yearMonth: YearMonth,
        schedule: List<ScheduleVisit>
    ): List<ScheduleVisitsEntity> {
        // Visit and profile types must match. A ClientScheduleVisit paired with a
        // CaregiverProfile, or any other visit subtype, maps to null and is dropped, so the result
        // can be shorter than the input. An empty schedule yields an empty list.
        return schedule.mapNotNull {
            when {
                it is CaregiverScheduleVisit && profile is CaregiverProfile -> {
                    visitsConverter.mapCaregiverScheduleVisit(it, profile, yearMonth)
                }

                it is ClientScheduleVisit && profile is ClientProfile -> {
                    visitsConverter.mapClientScheduleVisit(it, profile, yearMonth)
                }

                else -> null
            }
        }
    }

    /**
     * Unlike the methods above, this method and deleteAllVisits skip externalScope, so cancelling
     * the caller can cancel them.
     */
    suspend fun getPreviouslySearchedMonths(): List<YearMonth> {
        return withContext(dispatcher) {
            scheduleVisitsDao.getPreviouslySearchedMonths()
        }
    }

    suspend fun deleteAllVisits() {
        withContext(dispatcher) {
            scheduleVisitsDao.deleteAll()
        }
    }
}
