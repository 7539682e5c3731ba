/*
 * Wraps an EVVDao so that each EVV read and write for a visit runs as a suspend call on the IO
 * dispatcher. The class keeps no state beyond the DAO, and each method makes one DAO call, so
 * ordering and consistency rest with the DAO and its callers. Reasons and warnings are read by
 * loading the whole EVV record for a visit and taking one list from it.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.lanvalio.core.database.room.dao.EVVDao
import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.evv.EVVEntity
import com.lanvalio.core.database.room.models.office.evv.EVVReasonEntity
import com.lanvalio.core.database.room.models.office.evv.EVVWarningsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EVVLocalDataSource(private val dao: EVVDao) {

    /**
     * Yields null when no EVV record exists for the visit, because of the safe call on the lookup.
     */
    suspend fun getEVVReasons(visitId: String): List<EVVReasonEntity>? = withContext(Dispatchers.IO) {
        dao.getEVVByVisitId(visitId)?.reasons
    }

    suspend fun insertReasons(visitId: String, reasonsResponse: List<EVVReasonEntity>): Unit = withContext(Dispatchers.IO) {
        dao.updateEVVReasons(visitId, reasonsResponse)
    }

    /**
     * Both reason ids are passed together, so a caller changing only one side still hands the DAO
     * a value for the other, null included.
     */
    suspend fun setSelectedReason(
        visitId: String,
        startSelectedReasonId: String?,
        endSelectedReasonId: String?
    ): Long = withContext(Dispatchers.IO) {
        dao.setSelectedReason(visitId, startSelectedReasonId, endSelectedReasonId)
    }

    /**
     * Like getEVVReasons, this loads the full record and yields null when the visit has none.
     */
    suspend fun getWarnings(visitId: String): List<EVVWarningsEntity>? = withContext(Dispatchers.IO) {
        dao.getEVVByVisitId(visitId)?.warnings
    }

    suspend fun insertWarnings(visitId: String, warnings: List<EVVWarningsEntity>?): Unit = withContext(Dispatchers.IO) {
        dao.updateEVVWarnings(visitId, warnings)
    }

    suspend fun approveWarning(visitId: String, warningId: String, isApproved: Boolean): Unit = withContext(Dispatchers.IO) {
        dao.updateEVVWarningApproval(visitId, warningId, isApproved)
    }

    suspend fun insertEVV(evvEntity: EVVEntity): Long = withContext(Dispatchers.IO) {
        dao.insertEVV(evvEntity)
    }

    suspend fun getEVVByVisitId(visitId: String): EVVEntity? = withContext(Dispatchers.IO) {
        dao.getEVVByVisitId(visitId)
    }

    /**
     * The times and reasons default to null, so callers can name only the ones they set. How the
     * DAO treats a null value is decided there.
     */
    suspend fun updateEVVDetails(
        id: String,
        approvedStartTime: EVVDateTimeEntity? = null,
        approvedEndTime: EVVDateTimeEntity? = null,
        unverifiedStartTimeReason: EVVReasonEntity? = null,
        unverifiedEndTimeReason: EVVReasonEntity? = null
    ): Unit = withContext(Dispatchers.IO) {
        dao.updateEVVDetails(id, approvedStartTime, approvedEndTime, unverifiedStartTimeReason, unverifiedEndTimeReason)
    }

    suspend fun undoAll(visitId: String, tempVisitId: String): Long = withContext(Dispatchers.IO) {
        dao.undoAll(visitId, tempVisitId)
    }

    // Clearing the warnings list removes all warnings for the visit
    suspend fun deleteWarnings(visitId: String): Unit = withContext(Dispatchers.IO) {
        dao.updateEVVWarnings(visitId, null)
    }

    /**
     * Unlike the other methods, this takes no visit id.
     */
    suspend fun deleteCache(): Unit = withContext(Dispatchers.IO) {
        dao.deleteAllEVVs()
    }
}
