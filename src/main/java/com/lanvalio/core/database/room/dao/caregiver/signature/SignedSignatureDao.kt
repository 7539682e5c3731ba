/*
 * Declares access to the signedSignatures table: replacing inserts, entity deletes, and a lookup
 * and delete keyed by booking id and signature type.
 */
package com.lanvalio.core.database.room.dao.caregiver.signature

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selsano.core.model.caregiver.entity.signature.SignedSignatureEntity

@Dao
interface SignedSignatureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg results: SignedSignatureEntity)

    @Delete
    suspend fun delete(result: SignedSignatureEntity)

    /**
     * signatureType is plain text here, so it must equal the stored value exactly. Returns null
     * when no row matches.
     */
    @Query("SELECT * FROM signedSignatures WHERE bookingId = :bookingId AND signatureType = :signatureType")
    suspend fun find(
        bookingId: String,
        signatureType: String,
    ): SignedSignatureEntity?

    @Query("DELETE FROM signedSignatures WHERE bookingId = :bookingId AND signatureType = :signatureType")
    suspend fun delete(
        bookingId: String,
        signatureType: String,
    )
}
