/*
 * Moves from version 8 to 9 by adding availabilityNotes, availability_report and overtime_report
 * to caregiver_suggestions in place, then runs the spec's hook.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_8_9_Impl : Migration(8, 9) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec8To9()

  public override fun migrate(connection: SQLiteConnection) {
    // This column's default is an SQL null, so rows already present hold no value in it.
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `availabilityNotes` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `availability_report` TEXT DEFAULT 'NULL'")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `overtime_report` TEXT DEFAULT 'NULL'")
    callback.onPostMigrate(connection)
  }
}
