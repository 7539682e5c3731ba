package com.lanvalio.core.database.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.selsano.core.model.office.entity.CaregiverSuggestionEntity

@Keep
@Dao
interface CaregiverSuggestionsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(caregivers: List<CaregiverSuggestionEntity>)

    /**
     * Rows are matched by id; a suggestion that is not stored yet is left out.
     */
    @Update
    fun update(caregivers: List<CaregiverSuggestionEntity>)

    @Query("select * from caregiver_suggestions")
    fun getAllSuggestions(): List<CaregiverSuggestionEntity>

    /**
     * Null when no stored suggestion has the id.
     */
    @Query("select * from caregiver_suggestions where id = :id")
    fun getCaregiver(id: String): CaregiverSuggestionEntity?

    @Query("delete from caregiver_suggestions")
    fun deleteAll()
}
