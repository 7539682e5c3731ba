/*
 * Upgrades 16 directly to 18 by creating two tables: evvs, keyed by visit_id, and
 * central_schedule_visits, keyed by visitId. Existing tables are left untouched. CREATE TABLE IF
 * NOT EXISTS makes either statement a no-op if a table of that name is already present, in which
 * case its columns stay as they were. The hook runs after both tables exist.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_16_18_Impl : Migration(16, 18) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec16to18()

  public override fun migrate(connection: SQLiteConnection) {
    // evvs mixes snake_case and camelCase column names. Each name must match the column the entity
    // maps to, or Room's schema check fails after migrating.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `evvs` (`visit_id` TEXT NOT NULL, `is_locked` INTEGER NOT NULL, `timezone_id` TEXT NOT NULL, `careLocationAddress` TEXT NOT NULL, `scheduled_start_time` TEXT NOT NULL, `scheduled_end_time` TEXT NOT NULL, `app_verified_start_time` TEXT, `app_verified_end_time` TEXT, `approved_start_time` TEXT, `approved_end_time` TEXT, `unverified_start_time_reason` TEXT, `unverified_end_time_reason` TEXT, `reasons` TEXT, `warnings` TEXT, `fieldsConfig` TEXT NOT NULL, PRIMARY KEY(`visit_id`))")
    // A newly created table starts empty, so its NOT NULL columns such as scheduledDuration need
    // no default here.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `central_schedule_visits` (`visitId` TEXT NOT NULL, `client` TEXT NOT NULL, `caregiver` TEXT, `status` TEXT NOT NULL, `startingHour` TEXT NOT NULL, `city` TEXT NOT NULL, `timezoneId` TEXT NOT NULL, `timezoneDisplayString` TEXT, `scheduledStartTime` TEXT NOT NULL, `scheduledEndTime` TEXT NOT NULL, `approvedStartTime` TEXT, `approvedEndTime` TEXT, `checkInStatus` TEXT, `checkOutStatus` TEXT, `scheduledDuration` INTEGER NOT NULL, `approvedDuration` TEXT, PRIMARY KEY(`visitId`))")
    callback.onPostMigrate(connection)
  }
}
