/*
 * Room interface for scheduled visits that filters them by owner and user type, groups them by
 * month and clears them by date.
 */
package com.lanvalio.core.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.entity.ScheduleVisitsEntity
import java.time.YearMonth

@Dao
interface ScheduleVisitsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(visitEntities: List<ScheduleVisitsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(editableVisitsEntity: ScheduleVisitsEntity)

    @Query("SELECT * FROM ScheduleVisits WHERE ownerId == :ownerId AND userType == :userType")
    fun getAll(ownerId: String, userType: LocalUserType): List<ScheduleVisitsEntity>

    /**
     * This builds a year-month text such as "2023-04" from date and compares it with the converted
     * yearMonth; a date that strftime cannot parse yields NULL and never matches.
     */
    @Query("SELECT * FROM ScheduleVisits WHERE ownerId == :ownerId AND userType == :userType AND strftime('%Y', date) || '-' || strftime('%m', date) == :yearMonth")
    fun getByMonth(ownerId: String, userType: LocalUserType, yearMonth: YearMonth): List<ScheduleVisitsEntity>

    @Query("SELECT * FROM ScheduleVisits WHERE id == :visitId")
    fun getById(visitId: String): ScheduleVisitsEntity?

    @Query("SELECT DISTINCT strftime('%Y', date) || '-' || strftime('%m', date) FROM ScheduleVisits")
    fun getPreviouslySearchedMonths(): List<YearMonth>

    @Query("DELETE FROM ScheduleVisits")
    fun deleteAll()

    /**
     * The comparison is textual against the converted yearMonth, so which rows go depends on that
     * converted form.
     */
    @Query("DELETE FROM ScheduleVisits WHERE date >= :yearMonth")
    fun deleteCurrentAndFutureVisits(yearMonth: YearMonth)
}
