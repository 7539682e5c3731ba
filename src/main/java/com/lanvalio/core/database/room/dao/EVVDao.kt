/*
 * Room data-access interface for the EVV table, where each lookup and update matches a row by
 * either visitId or tempVisitId. The transactional default methods read one row through
 * getEVVByVisitId, change its warnings or reasons in memory and then write the values back through
 * the update queries. They also run inside one Room transaction, so the read and the write-back
 * stay together.
 */
package com.lanvalio.core.database.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.evv.EVVEntity
import com.lanvalio.core.database.room.models.office.evv.EVVReasonEntity
import com.lanvalio.core.database.room.models.office.evv.EVVWarningsEntity

@Keep
@SuppressWarnings("TooManyFunctions")
@Dao
interface EVVDao {

    /**
     * REPLACE removes any row with a clashing key before inserting, and the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEVV(evv: EVVEntity): Long

    @Query("DELETE FROM EVV")
    fun deleteAllEVVs()

    /**
     * Either id column may match, and LIMIT 1 returns only the first matching row.
     */
    @Query("SELECT * FROM EVV WHERE visitId == :visitId OR tempVisitId == :visitId limit 1")
    fun getEVVByVisitId(visitId: String): EVVEntity?

    @Query(
        "UPDATE EVV SET " +
            "approvedStartTime =:approvedStartTime, approvedEndTime =:approvedEndTime, " +
            "unverifiedStartTimeReason =:unverifiedStartTimeReason, unverifiedEndTimeReason =:unverifiedEndTimeReason, " +
            "warnings =:warnings where visitId == :visitId OR tempVisitId == :visitId",
    )
    /**
     * Every listed column is written, so a parameter left at its null default sets that column to
     * null; callers pass the current values to keep them.
     */
    fun updateEVVDetails(
        visitId: String,
        approvedStartTime: EVVDateTimeEntity? = null,
        approvedEndTime: EVVDateTimeEntity? = null,
        unverifiedStartTimeReason: EVVReasonEntity? = null,
        unverifiedEndTimeReason: EVVReasonEntity? = null,
        warnings: List<EVVWarningsEntity>? = null,
    )

    @Query("UPDATE EVV SET reasons =:evvReasons WHERE visitId == :visitId OR tempVisitId == :visitId")
    fun updateEVVReasons(visitId: String, evvReasons: List<EVVReasonEntity>)

    @Query("UPDATE EVV SET warnings =:warnings WHERE visitId == :visitId OR tempVisitId == :visitId")
    fun updateEVVWarnings(visitId: String, warnings: List<EVVWarningsEntity>?)

    @Transaction
    fun updateEVVWarningApproval(visitId: String, warningId: String, isApproved: Boolean) {
        // When no row matches, evvEntity is null and the later update matches nothing.
        val evvEntity = getEVVByVisitId(visitId)
        // This changes the warning object inside the loaded list, so the same list is written back
        // below.
        evvEntity?.warnings?.find { it.id == warningId }?.isApproved = isApproved
        updateEVVWarnings(visitId = visitId, warnings = evvEntity?.warnings)
    }

    @Transaction
    fun setSelectedReason(visitId: String, startSelectedReasonId: String?, endSelectedReasonId: String?): Long {
        val evvEntity = getEVVByVisitId(visitId)
        val reasons = evvEntity?.reasons

        // A null id leaves that reason unchanged, while an id missing from reasons sets the reason
        // to null.
        startSelectedReasonId?.let {
            val reason = reasons.orEmpty().find { it.id.equals(startSelectedReasonId) }
            evvEntity?.unverifiedStartTimeReason = reason
        }

        endSelectedReasonId?.let {
            val reason = reasons.orEmpty().find { it.id.equals(endSelectedReasonId) }
            evvEntity?.unverifiedEndTimeReason = reason
        }

        updateEVVDetails(
            visitId = visitId,
            unverifiedStartTimeReason = evvEntity?.unverifiedStartTimeReason,
            unverifiedEndTimeReason = evvEntity?.unverifiedEndTimeReason,
            approvedStartTime = evvEntity?.approvedStartTime,
            approvedEndTime = evvEntity?.approvedEndTime,
            warnings = evvEntity?.warnings,
        )
        // This returns 1 even when no row was found.
        return 1L
    }

    @Transaction
    fun undoAll(visitId: String, tempVisitId: String): Long {
        val evvEntity = getEVVByVisitId(visitId)
        evvEntity?.let {
            // The copy's first constructor property is set to tempVisitId, and on insert REPLACE
            // overwrites any row with the same key.
            val editedEntity = evvEntity.copy(tempVisitId)
            return insertEVV(editedEntity)
        }
        // A return of -1 means no EVV row matched visitId.
        return -1
    }
}
