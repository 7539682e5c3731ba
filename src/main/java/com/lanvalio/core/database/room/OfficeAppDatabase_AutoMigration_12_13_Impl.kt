/*
 * Upgrades 12 to 13 by adding a nullable appliedCount integer column to editable_visits. Existing
 * visits hold NULL until they are rewritten, and the hook runs last.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_12_13_Impl : Migration(12, 13) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec12To13()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `appliedCount` INTEGER DEFAULT NULL")
    callback.onPostMigrate(connection)
  }
}
