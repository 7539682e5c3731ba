/*
 * Upgrades version 3 to 4 without copying any data. It drops `visits` outright, then creates empty
 * `editable_visits`, `schedule_visits` and `leads` tables, and finally runs the spec's
 * onPostMigrate hook.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_3_4_Impl : Migration(3,4) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec3To4()


  override fun migrate(connection: SQLiteConnection) {
    // Every visit row stored at version 3 is lost here, and the new visit tables start empty. The
    // drop fails if `visits` does not exist.
    connection.execSQL("DROP TABLE `visits`")
    // Both new visit tables use the key (id, profileId, searchMonth), the same key the version-3
    // `visits` table had, but `editable_visits` leaves most visit fields nullable.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `editable_visits` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `userType` TEXT NOT NULL, `timeZoneId` TEXT NOT NULL, `isEditable` INTEGER NOT NULL, `visitStatus` TEXT, `searchMonth` TEXT NOT NULL, `visitType` TEXT, `visitTypeId` TEXT, `repeatBehavior` TEXT, `client` TEXT, `caregiver` TEXT, `startDate` TEXT, `scheduledStartTime` TEXT, `scheduledEndTime` TEXT, `approvedStartTime` TEXT, `approvedEndTime` TEXT, `billing` TEXT, `address` TEXT, `modificationDate` TEXT, `warningsReport` TEXT, PRIMARY KEY(`id`, `profileId`, `searchMonth`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule_visits` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `userType` TEXT NOT NULL, `visitType` TEXT NOT NULL, `visitStatus` TEXT NOT NULL, `searchMonth` TEXT NOT NULL, `scheduledStartTime` TEXT NOT NULL, `scheduledEndTime` TEXT NOT NULL, `client` TEXT, `caregiver` TEXT, `repeatBehavior` TEXT, PRIMARY KEY(`id`, `profileId`, `searchMonth`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `leads` (`profileId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `number` TEXT NOT NULL, `status` TEXT NOT NULL, `relationship` TEXT, `source` TEXT, `geoId` TEXT, `geoCity` TEXT, `timezone` TEXT NOT NULL, `phoneNumber` TEXT, `avatarUrl` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    callback.onPostMigrate(connection)
  }
}
