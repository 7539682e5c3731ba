/*
 * Upgrades 11 to 12 by adding a nullable isAdvertised integer column to editable_visits. Existing
 * rows read NULL there. The spec's hook runs afterwards.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_11_12_Impl : Migration(11, 12) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec11To12()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `isAdvertised` INTEGER DEFAULT NULL")
    callback.onPostMigrate(connection)
  }
}
