/*
 * Rebuilds caregiver_suggestions for the step from version 9 to 10, keeping its nineteen columns
 * and every row. The five columns added by the 7-to-8 and 8-to-9 steps now sit right after
 * newTotalOvertimeHoursThisWeek instead of at the end. The steps run in a fixed order: create,
 * copy, drop, rename, hook.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec9To10()

  public override fun migrate(connection: SQLiteConnection) {
    // The new table gives none of its columns a DEFAULT. Defaults set by the earlier ADD COLUMN
    // statements therefore do not carry over, while values already stored are copied as they are.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_caregiver_suggestions` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `designation` TEXT, `avatarUrl` TEXT, `newTotalOvertimeHoursThisWeek` REAL, `availabilityNotes` TEXT, `visit_preferences` TEXT, `visit_requirements` TEXT, `availability_report` TEXT, `overtime_report` TEXT, `partOfCareTeam` INTEGER, `appliedToVisit` INTEGER, `suggested` INTEGER, `availablePercentage` REAL, `notAvailablePercentage` REAL, `possiblyAvailablePercentage` REAL, `fullyAvailablePercentage` REAL, PRIMARY KEY(`id`))")
    // Both column lists are named explicitly, so each value lands in the column of the same name,
    // even though the order differs from the old table.
    connection.execSQL("INSERT INTO `_new_caregiver_suggestions` (`id`,`firstName`,`lastName`,`gender`,`designation`,`avatarUrl`,`newTotalOvertimeHoursThisWeek`,`availabilityNotes`,`visit_preferences`,`visit_requirements`,`availability_report`,`overtime_report`,`partOfCareTeam`,`appliedToVisit`,`suggested`,`availablePercentage`,`notAvailablePercentage`,`possiblyAvailablePercentage`,`fullyAvailablePercentage`) SELECT `id`,`firstName`,`lastName`,`gender`,`designation`,`avatarUrl`,`newTotalOvertimeHoursThisWeek`,`availabilityNotes`,`visit_preferences`,`visit_requirements`,`availability_report`,`overtime_report`,`partOfCareTeam`,`appliedToVisit`,`suggested`,`availablePercentage`,`notAvailablePercentage`,`possiblyAvailablePercentage`,`fullyAvailablePercentage` FROM `caregiver_suggestions`")
    connection.execSQL("DROP TABLE `caregiver_suggestions`")
    connection.execSQL("ALTER TABLE `_new_caregiver_suggestions` RENAME TO `caregiver_suggestions`")
    // The hook runs only once the rebuilt table carries the original name.
    callback.onPostMigrate(connection)
  }
}
