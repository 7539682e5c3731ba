/*
 * Declares the Room queries for the cached central schedule: a replacing bulk insert, reads of all
 * visits or of one by visitId, and a delete that clears the table.
 */
package com.lanvalio.core.database.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvalio.core.database.room.models.office.centralschedule.CentralScheduleVisitEntity

@Keep
@Dao
interface CentralScheduleDao {

    /**
     * A visit already stored under the same visitId is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCentralSchedule(visits: List<CentralScheduleVisitEntity>)

    @Query(
        """
        select * from central_schedule_visits
        """
    )
    fun getCentralScheduleVisits(): List<CentralScheduleVisitEntity>

    @Query(
        """
        select * from central_schedule_visits where visitId = :visitId
        """
    )
    /**
     * Returns null when no stored visit has the given visitId.
     */
    fun getCentralScheduleVisitById(visitId: String): CentralScheduleVisitEntity?

    @Query(
        """
        delete from central_schedule_visits
        """
    )
    /**
     * Removes every visit, so the next insert starts from an empty table.
     */
    fun deleteCentralSchedule()
}
