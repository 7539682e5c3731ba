/*
 * Moves from version 7 to 8 by adding visit_preferences and visit_requirements to
 * caregiver_suggestions in place, then runs the spec's hook.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_7_8_Impl : Migration(7, 8) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec7To8()

  public override fun migrate(connection: SQLiteConnection) {
    // ADD COLUMN keeps existing rows where they are and copies nothing. Each statement adds one
    // column.
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `visit_preferences` TEXT DEFAULT 'NULL'")
    connection.execSQL("ALTER TABLE `caregiver_suggestions` ADD COLUMN `visit_requirements` TEXT DEFAULT 'NULL'")
    callback.onPostMigrate(connection)
  }
}
