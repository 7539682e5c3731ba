/*
 * Rebuilds caregiver_suggestions for the step from version 6 to 7. It copies every row into a
 * freshly created table, drops the old table and renames the new one in its place, then runs the
 * spec's post-migrate hook.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec6To7()

  public override fun migrate(connection: SQLiteConnection) {
    // The new table declares the same fourteen columns that the copy below names, with id as NOT
    // NULL primary key, so the insert fails on any row whose id is null or repeated.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_caregiver_suggestions` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `designation` TEXT, `avatarUrl` TEXT, `newTotalOvertimeHoursThisWeek` REAL, `partOfCareTeam` INTEGER, `appliedToVisit` INTEGER, `suggested` INTEGER, `availablePercentage` REAL, `notAvailablePercentage` REAL, `possiblyAvailablePercentage` REAL, `fullyAvailablePercentage` REAL, PRIMARY KEY(`id`))")
    connection.execSQL("INSERT INTO `_new_caregiver_suggestions` (`id`,`firstName`,`lastName`,`gender`,`designation`,`avatarUrl`,`newTotalOvertimeHoursThisWeek`,`partOfCareTeam`,`appliedToVisit`,`suggested`,`availablePercentage`,`notAvailablePercentage`,`possiblyAvailablePercentage`,`fullyAvailablePercentage`) SELECT `id`,`firstName`,`lastName`,`gender`,`designation`,`avatarUrl`,`newTotalOvertimeHoursThisWeek`,`partOfCareTeam`,`appliedToVisit`,`suggested`,`availablePercentage`,`notAvailablePercentage`,`possiblyAvailablePercentage`,`fullyAvailablePercentage` FROM `caregiver_suggestions`")
    // The drop comes only after the copy, so every row already lives in the new table before it
    // takes over the old name.
    connection.execSQL("DROP TABLE `caregiver_suggestions`")
    connection.execSQL("ALTER TABLE `_new_caregiver_suggestions` RENAME TO `caregiver_suggestions`")
    // The hook runs after the swap, so it sees the finished table.
    callback.onPostMigrate(connection)
  }
}
