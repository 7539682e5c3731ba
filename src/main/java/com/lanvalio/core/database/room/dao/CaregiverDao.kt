/*
 * Room access to the cached caregivers table: read all rows or one by profileId, insert while
 * replacing a conflicting row, delete by entity or by profileId, and trim to the rows with the
 * newest timestamps.
 */
package com.lanvalio.core.database.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selsano.core.model.office.entity.CaregiverEntity

@Keep
@Dao
interface CaregiverDao {

    @Query("SELECT * FROM caregivers")
    fun getAll(): List<CaregiverEntity>

    /**
     * With one id, IN matches by equality; LIMIT 1 returns only the first match.
     */
    @Query("SELECT * FROM caregivers WHERE profileId IN (:id) LIMIT 1")
    fun findById(id: String): CaregiverEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg results: CaregiverEntity)

    @Delete
    fun delete(result: CaregiverEntity)

    @Query("DELETE FROM caregivers WHERE profileId IN (:id)")
    fun deleteById(id: String)

    /**
     * Keeps the count most recently cached rows (highest timestamp).
     */
    @Query("DELETE FROM caregivers WHERE profileId NOT IN (SELECT profileId FROM caregivers ORDER BY timestamp DESC LIMIT :count)")
    fun deleteAllButLast(count: Int)
}
