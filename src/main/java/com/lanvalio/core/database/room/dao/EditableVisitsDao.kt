/*
 * Room interface that caches editable visits, where a row is read only when both its visitId and
 * draft flag match.
 */
package com.lanvalio.core.database.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selsano.core.model.office.entity.EditableVisitsEntity

@Keep
@Dao
interface EditableVisitsDao {

    @Query("SELECT * FROM EditableVisits where visitId==:visitId AND isDraftVisit==:isDraftVisit")
    suspend fun getById(visitId: String, isDraftVisit: Boolean): EditableVisitsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(visitEntities: List<EditableVisitsEntity>)

    /**
     * Clears every row, whatever its draft flag.
     */
    @Query("DELETE FROM EditableVisits")
    suspend fun deleteAll()
}
