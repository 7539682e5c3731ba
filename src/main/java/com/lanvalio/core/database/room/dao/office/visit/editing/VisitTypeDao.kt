/*
 * Declares suspending Room access to the visit_types table: a bulk insert that replaces rows with
 * a conflicting key, a read of all rows, and a delete of all rows.
 */
package com.lanvalio.core.database.room.dao.office.visit.editing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvalio.core.database.room.models.office.visit.editing.VisitTypeEntity

@Dao
interface VisitTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVisitTypes(visitTypes: List<VisitTypeEntity>)

    @Query("SELECT * FROM visit_types")
    suspend fun getAllVisitTypes(): List<VisitTypeEntity>

    @Query("DELETE FROM visit_types")
    suspend fun deleteAllVisitTypes()
}
