/*
 * Upgrades 13 to 14 by adding endDate as nullable text to editable_visits. Old rows get NULL
 * because that is the column default, and then the hook runs.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_13_14_Impl : Migration(13, 14) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec13to14()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `endDate` TEXT DEFAULT NULL")
    callback.onPostMigrate(connection)
  }
}
