/*
 * Moves the schema from version 5 to 6 without any SQL of its own, and only runs the spec's
 * onPostMigrate hook on the connection.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class OfficeAppDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec5To6()

  public override fun migrate(connection: SQLiteConnection) {
    callback.onPostMigrate(connection)
  }
}
