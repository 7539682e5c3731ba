/*
 * Room interface for Lead rows, covering reading, upserting, deleting and trimming.
 */
package com.lanvalio.core.database.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selsano.core.model.office.entity.LeadEntity

@Keep
@Dao
interface LeadDao {

    @Query("SELECT * FROM Lead")
    fun getAll(): List<LeadEntity>

    /**
     * With a single id bound, IN acts as equality.
     */
    @Query("SELECT * FROM Lead WHERE id IN (:id) LIMIT 1")
    fun findById(id: String): LeadEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg results: LeadEntity)

    @Delete
    fun delete(result: LeadEntity)

    @Query("DELETE FROM Lead WHERE id IN (:id)")
    fun deleteById(id: String)

    /**
     * This keeps the count rows with the highest leadId and deletes the rest, so a count of 0
     * deletes all rows while a negative count, which SQLite reads as no limit, deletes none.
     */
    @Query("DELETE FROM Lead WHERE id NOT IN (SELECT id FROM Lead ORDER BY leadId DESC LIMIT :count)")
    fun deleteAllButLast(count: Int)
}
