/*
 * Declares the caregiver Room database as an abstract class whose abstract methods hand out the
 * DAOs for paid-time-off and signature data. It also holds the database name constant and the
 * empty auto-migration spec classes that the version migrations create and call after their schema
 * changes.
 */
package com.lanvalio.core.database.room

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.lanvalio.core.database.room.dao.caregiver.pto.PTOPaidTimeDao
import com.lanvalio.core.database.room.dao.caregiver.pto.PTOTempUnavailabilityDao
import com.lanvalio.core.database.room.dao.caregiver.signature.SignatureDao
import com.lanvalio.core.database.room.dao.caregiver.signature.SignedSignatureDao

/**
 * Room database for the caregiver app
 */
abstract class CaregiverAppDatabase : RoomDatabase() {

    // PTO Daos
    abstract fun ptoPaidTimeDao(): PTOPaidTimeDao
    abstract fun ptoTempUnavailabilityDao(): PTOTempUnavailabilityDao

    // Signature Daos
    abstract fun signatureDao(): SignatureDao
    abstract fun signedSignatureDao(): SignedSignatureDao

    companion object {
        const val CAREGIVER_DB_NAME = "viv-caregiver-db"
    }

    /**
     * Adds no post-migration work of its own, so onPostMigrate keeps the AutoMigrationSpec
     * default.
     */
    class AutoMigrationSpec1To2 : AutoMigrationSpec

    class AutoMigrationSpec2To3 : AutoMigrationSpec
}
