/*
 * Room data access for the temp_unavailability_requests table, with the same save, read-all and
 * wipe calls as the paid time DAO.
 */
package com.lanvalio.core.database.room.dao.caregiver.pto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvalio.core.database.room.models.caregiver.PTOTempUnavailabilityEntity

@Dao
interface PTOTempUnavailabilityDao {
    /**
     * With REPLACE, a row that clashes on a key is deleted and the new one is inserted, so saving
     * the same requests again overwrites them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTempUnavailability(requests: List<PTOTempUnavailabilityEntity>)

    @Query("SELECT * FROM temp_unavailability_requests")
    suspend fun getTempUnavailabilityRequests(): List<PTOTempUnavailabilityEntity>

    @Query("DELETE FROM temp_unavailability_requests")
    suspend fun deleteAll()
}
