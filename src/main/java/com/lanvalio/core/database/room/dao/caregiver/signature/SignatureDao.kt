/*
 * Declares access to the signatures table: replacing inserts, a checkout lookup by client or
 * caregiver, and deletes by entity, by booking and type, or of all rows.
 */
package com.lanvalio.core.database.room.dao.caregiver.signature

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selsano.core.model.caregiver.entity.signature.SignatureEntity
import com.selsano.core.model.caregiver.network.signature.SignatureTypes

@Dao
interface SignatureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg results: SignatureEntity)

    /**
     * Returns CLIENT rows for clientId plus CAREGIVER rows for cgId from any booking. If neither
     * matches, the list is empty.
     */
    @Query("SELECT * FROM signatures WHERE (clientId = :clientId AND signatureType = 'CLIENT') OR (cgId = :cgId AND signatureType = 'CAREGIVER')")
    suspend fun findForVisitCheckout(cgId: String, clientId: String): List<SignatureEntity>

    @Delete
    suspend fun delete(result: SignatureEntity)

    @Query("DELETE FROM signatures WHERE bookingId = :bookingId AND signatureType = :type")
    suspend fun delete(bookingId: String, type: SignatureTypes)

    @Query("DELETE FROM signatures")
    suspend fun deleteAll()
}
