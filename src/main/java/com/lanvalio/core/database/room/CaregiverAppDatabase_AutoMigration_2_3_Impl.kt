/*
 * Upgrades the caregiver database from version 2 to 3 by adding a nullable location_name column to
 * paid_time_requests, then calling the 2-to-3 spec's post-migration hook.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CaregiverAppDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    private val callback: AutoMigrationSpec = CaregiverAppDatabase.AutoMigrationSpec2To3()

    override fun migrate(connection: SQLiteConnection) {
        // Rows that already exist get NULL in the new column.
        connection.execSQL("ALTER TABLE `paid_time_requests` ADD COLUMN `location_name` TEXT DEFAULT NULL")
        callback.onPostMigrate(connection)
    }
}
