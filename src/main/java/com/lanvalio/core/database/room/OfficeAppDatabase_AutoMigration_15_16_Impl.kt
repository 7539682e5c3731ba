/*
 * Upgrades 15 to 16 by appending eleven nullable columns to caregiver_suggestions. There is one
 * ALTER TABLE per column, because SQLite adds a single column per statement. Existing suggestions
 * read NULL in all eleven columns until they are rewritten. The spec's hook runs after the last
 * column is added.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_15_16_Impl : Migration(15, 16) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec15to16()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `isShortlisted` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `declinedVisit` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `address` TEXT DEFAULT NULL")
    // distanceInUnits, lat and long are declared REAL, while the other new columns are INTEGER or
    // TEXT, and each must match the type Room expects for that field.
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `distanceInUnits` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `formattedDistance` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `formattedDistanceBand` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `lat` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `long` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `text` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `phoneCalls` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `voicemails` INTEGER DEFAULT NULL")
    // An exception from any ALTER above propagates out of migrate, so the hook never runs.
    callback.onPostMigrate(connection)
  }
}
