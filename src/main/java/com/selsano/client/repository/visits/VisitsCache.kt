package com.selsano.client.repository.visits

import com.selsano.client.model.consts.visits.OpenVisitReplyType
import com.selsano.client.model.consts.visits.VisitOccurrence
import com.selsano.client.model.network.requests.visits.OpenVisitReply
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.client.model.network.responses.visits.VisitRecurrence
import com.selsano.core.model.consts.visits.OpenVisitType
import core.common.logger.getAppLogger
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds three disjoint views of visits, each keyed by the job id (visitDetails.id) and holding
 * every visit for that job. The update methods below move a job's visits between the maps.
 */
internal object VisitsCache {
    private val TAG = "VisitsCache"

    private val openVisitsCache = HashMap<String, List<Visit>>()
    private val appliedVisitsCache = HashMap<String, List<Visit>>()
    private val declinedVisitsCache = HashMap<String, List<Visit>>()

    private fun getCache(cacheSource: OpenVisitType): HashMap<String, List<Visit>> {
        return when (cacheSource) {
            OpenVisitType.NOT_RESPONDED -> openVisitsCache
            OpenVisitType.APPLIED -> appliedVisitsCache
            OpenVisitType.DECLINED -> declinedVisitsCache
        }
    }

    suspend fun getVisitByJobId(jobId: String, cacheSource: OpenVisitType? = null): Visit? {
        return withContext(Dispatchers.IO) {
            // Find the visit
            cacheSource?.let {
                // With a source given, only that map is searched. Otherwise the order
                // NOT_RESPONDED, APPLIED, DECLINED decides which copy is returned.
                return@withContext findVisitByJobId(jobId, cacheSource)
            } ?: (findVisitByJobId(jobId, OpenVisitType.NOT_RESPONDED) ?: findVisitByJobId(
                jobId,
                OpenVisitType.APPLIED
            ) ?: findVisitByJobId(jobId, OpenVisitType.DECLINED))
        }
    }

    private fun findVisitByJobId(jobId: String, cacheSource: OpenVisitType) =
        getCachedVisits(cacheSource).find { it.visitDetails.id == jobId }

    fun getCachedVisits(cacheSource: OpenVisitType): List<Visit> {
        // Order follows HashMap iteration, not insertion.
        return getCache(cacheSource).values.flatten()
    }

    suspend fun insert(cacheSource: OpenVisitType, visits: List<Visit>) {
        withContext(Dispatchers.IO) {
            visits.groupBy {
                it.visitDetails.id
            }.forEach { entry ->
                val existingVisits = getCache(cacheSource)[entry.key]?.toMutableList() ?: mutableListOf()

                existingVisits.addAll(entry.value)

                // Keeps the first visit for each shift start second, so visits already cached win
                // over new ones with the same start. Starts 09:00:00.200 and 09:00:00.900 collapse
                // to one because epochSecond drops the milliseconds.
                val filteredVisits = existingVisits.distinctBy {
                    it.requireShift().startDate
                        .toInstant().epochSecond
                }

                // Replaces the list for this job id only. Other job ids are untouched.
                getCache(cacheSource)[entry.key] = filteredVisits
            }
        }

    }

    private suspend fun findAppliedVisits(visit: Visit, appliedVisitRecurrences: List<VisitRecurrence>): Boolean {
        return withContext(Dispatchers.IO) {
            appliedVisitRecurrences.any {
                it._id == visit.shift?.id
            }
        }
    }

    fun clear() {
        openVisitsCache.clear()
        appliedVisitsCache.clear()
        declinedVisitsCache.clear()

    }

    // region Update visits
    suspend fun updateVisits(reply: OpenVisitReply, appliedShifts: List<VisitRecurrence>?) {
        // A null shift list applies every visit of the job. A non-null list applies only the
        // listed recurring shifts.
        when (reply.value) {
            OpenVisitReplyType.apply -> {
                if (appliedShifts == null) {
                    updateSingleVisit(reply.id)
                } else {
                    updateShifts(reply.id, appliedShifts)
                }
            }

            OpenVisitReplyType.decline -> declineVisits(reply.id)
        }
    }

    suspend fun updateSingleVisit(id: String): Boolean {
        return withContext(Dispatchers.IO) {
            val allVisits = mutableListOf<Visit>()

            val notRespondedVisitsList = getCache(OpenVisitType.NOT_RESPONDED)[id] ?: emptyList()
            val declinedVisitsList = getCache(OpenVisitType.DECLINED)[id] ?: emptyList()

            allVisits.addAll(notRespondedVisitsList)
            allVisits.addAll(declinedVisitsList)

            val updatedVisits = allVisits.map {
                it.copy(filters = it.filters.copy(isApplied = true, isDeclined = false))
            }

            // Overwrites any earlier APPLIED list for this id instead of merging with it.
            getCache(OpenVisitType.APPLIED)[id] = updatedVisits

            getCache(OpenVisitType.NOT_RESPONDED).remove(id)
            getCache(OpenVisitType.DECLINED).remove(id)

            true
        }
    }

    suspend fun updateShifts(id: String, appliedShifts: List<VisitRecurrence>) {
        val visits = getCache(OpenVisitType.NOT_RESPONDED)[id] ?: emptyList<Visit>()
        val declinedVisits = getCache(OpenVisitType.DECLINED)[id] ?: emptyList<Visit>()
        val appliedVisits = getCache(OpenVisitType.APPLIED)[id] ?: emptyList<Visit>()

        val allVisits = mutableListOf<Visit>()

        allVisits.addAll(visits)
        allVisits.addAll(declinedVisits)
        allVisits.addAll(appliedVisits)

        val notAppliedVisits = mutableListOf<Visit>()
        val appliedShiftVisits = mutableListOf<Visit>()

        allVisits.forEach {
            val should = when (VisitOccurrence.getVisitOccurrence(it.visitDetails.occurrences)) {
                VisitOccurrence.DAILY,
                VisitOccurrence.WEEKLY,
                VisitOccurrence.WEEKDAYS,
                VisitOccurrence.WEEKENDS,
                VisitOccurrence.MONTHLY_BY_DATE,
                VisitOccurrence.MONTHLY_BY_WEEK_BY_DAY -> {
                    findAppliedVisits(it, appliedShifts)
                }

                VisitOccurrence.ONETIME,
                VisitOccurrence.OTHER -> {
                    // updateSingleVisit rewrites the maps and always returns true. Its writes are
                    // replaced at the end of this method, and allVisits was copied beforehand, so
                    // the loop is unaffected.
                    updateSingleVisit(it.visitDetails.id)
                }

                // Unknown occurrences fall back to not applied.
                null -> {
                    getAppLogger().e(TAG, "Unsupported Visit Occurrence type ${it.visitDetails.occurrences}")
                    false
                }
            }

            if (should) {
                appliedShiftVisits.add(it.copy(
                    filters = it.filters.copy(isApplied = true, isDeclined = false),
                    visitDetails = it.visitDetails.copy(appliedDate = OffsetDateTime.now())
                ))
            } else {
                notAppliedVisits.add(
                    it.copy(
                        filters = it.filters.copy(isApplied = false, isDeclined = false)
                    )
                )
            }
        }

        // distinctBy on shift?.id merges all visits without a shift into one.
        getCache(OpenVisitType.APPLIED)[id] = appliedShiftVisits.distinctBy { it.shift?.id }
        // The job id stays in DECLINED with an empty list rather than being removed.
        getCache(OpenVisitType.DECLINED)[id] = mutableListOf()
        getCache(OpenVisitType.NOT_RESPONDED)[id] = notAppliedVisits.distinctBy { it.shift?.id }

    }

    suspend fun declineVisits(id: String): List<Visit>? {
        return withContext(Dispatchers.IO) {
            val appliedVisitsList = getCache(OpenVisitType.APPLIED)[id] ?: emptyList()
            val notRespondedVisitsList = getCache(OpenVisitType.NOT_RESPONDED)[id] ?: emptyList()

            // Existing declined visits come first, so they win the shift-id dedupe. Every visit
            // gets a fresh declinedAt.
            val allVisits = getCache(OpenVisitType.DECLINED)[id]?.toMutableList() ?: mutableListOf()

            allVisits.addAll(appliedVisitsList)
            allVisits.addAll(notRespondedVisitsList)

            val updatedVisits = allVisits.map {
                it.copy(
                    filters = it.filters.copy(isApplied = false, isDeclined = true),
                    visitDetails = it.visitDetails.copy(declinedDate = OffsetDateTime.now())
                )
            }

            getCache(OpenVisitType.DECLINED)[id] = updatedVisits.distinctBy { it.shift?.id }
            getCache(OpenVisitType.APPLIED).remove(id)
            // Its result is the block's value, so the method returns the removed not-responded
            // list, or null.
            getCache(OpenVisitType.NOT_RESPONDED).remove(id)
        }
    }
    // endregion
}
