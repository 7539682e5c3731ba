/*
 * Room data access for the paid_time_requests table, letting callers bulk-save, read back and wipe
 * stored paid time requests, each as a suspend call.
 */
package com.lanvalio.core.database.room.dao.caregiver.pto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvalio.core.database.room.models.caregiver.PTOPaidTimeEntity

@Dao
interface PTOPaidTimeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPaidTimeRequest(requests: List<PTOPaidTimeEntity>)

    /**
     * Has no ORDER BY, so the rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM paid_time_requests")
    suspend fun getPaidTimeRequests(): List<PTOPaidTimeEntity>

    @Query("DELETE FROM paid_time_requests")
    suspend fun deleteAll()
}
