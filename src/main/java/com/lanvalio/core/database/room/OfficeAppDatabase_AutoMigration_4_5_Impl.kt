/*
 * Takes the schema from version 4 to 5 by adding a nullable `visitRecurrence` column to
 * `editable_visits` and creating an empty `caregiver_suggestions` table. It then calls the spec's
 * onPostMigrate hook.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_4_5_Impl : Migration(4,5) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec4To5()


  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `editable_visits` ADD COLUMN `visitRecurrence` TEXT DEFAULT NULL")
    // This table is keyed on `id` alone. Its REAL and INTEGER columns are NOT NULL with no
    // default, so every later insert must supply them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `caregiver_suggestions` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `designation` TEXT, `avatarUrl` TEXT, `newTotalOvertimeHoursThisWeek` REAL NOT NULL, `partOfCareTeam` INTEGER NOT NULL, `appliedToVisit` INTEGER NOT NULL, `suggested` INTEGER NOT NULL, `availablePercentage` REAL NOT NULL, `notAvailablePercentage` REAL NOT NULL, `possiblyAvailablePercentage` REAL NOT NULL, `fullyAvailablePercentage` REAL NOT NULL, PRIMARY KEY(`id`))")
    callback.onPostMigrate(connection)
  }
}
