package com.lanvalio.core.database.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selsano.core.model.office.entity.Attribute

@Keep
@Dao
interface AttributesDao {

    /**
     * An attribute already stored with the same id and type is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(attributes: List<Attribute>)

    @Query("SELECT * FROM attributes WHERE type = :attributeType")
    fun getAttributes(attributeType: String): List<Attribute>

    @Query("SELECT * FROM attributes WHERE type = :attributeType AND id = :id LIMIT 1")
    fun findAttribute(attributeType: String, id: String): Attribute?

    /**
     * Matches attributes of the type whose text contains content; LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM attributes WHERE type = :type AND text LIKE '%' || :content || '%'")
    fun search(content: String, type: String): List<Attribute>
}
