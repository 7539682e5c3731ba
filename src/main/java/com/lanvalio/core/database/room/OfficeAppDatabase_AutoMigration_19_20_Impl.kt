/*
 * Moves the schema from version 19 to 20 only by appending nullable columns to `editable_visits`,
 * `schedule_visits`, `evvs` and `central_schedule_visits`. No table is rebuilt and no row is
 * copied. After the last ALTER, the spec's onPostMigrate hook runs against the extended tables.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_19_20_Impl : Migration(19,20) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec19to20()


  override fun migrate(connection: SQLiteConnection) {
    // Every added column is nullable with DEFAULT NULL, so existing rows simply read NULL for it.
    // Each statement fails if its table is missing or already has a column of that name.
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `editReason` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `previousVisitEditState` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `visitConfig` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `apiEditReason` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `canBeRestored` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `visitCancellationReason` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `restoreCancelledVisit` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `schedule_visits` ADD COLUMN `appliedCount` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `evvs` ADD COLUMN `config` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `evvs` ADD COLUMN `editingChangeReason` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `central_schedule_visits` ADD COLUMN `appliedCount` INTEGER DEFAULT NULL")
    callback.onPostMigrate(connection)
  }
}
