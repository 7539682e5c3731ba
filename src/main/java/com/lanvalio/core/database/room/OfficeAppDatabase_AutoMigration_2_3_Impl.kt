/*
 * Moves the schema from version 2 to 3. It discards the `userSearchResult` table together with its
 * data and adds a nullable `isDeleteVisit` column to `attributes`. It then creates empty `clients`
 * and `caregivers` tables and rebuilds `visits` under a new key, before calling the spec's
 * onPostMigrate hook.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_2_3_Impl : Migration(2,3) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec2To3()


  override fun migrate(connection: SQLiteConnection) {
    // This plain DROP TABLE has no IF EXISTS, so the migration fails if the version-2 database
    // lacks this table.
    connection.execSQL("DROP TABLE `userSearchResult`")
    connection.execSQL("ALTER TABLE `attributes` ADD COLUMN `isDeleteVisit` INTEGER DEFAULT NULL")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `clients` (`profileId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `age` INTEGER, `birthday` TEXT, `gender` TEXT, `status` TEXT NOT NULL, `number` TEXT NOT NULL, `avatarUrl` TEXT, `geoId` TEXT, `geoCity` TEXT, `timezone` TEXT NOT NULL, `enterprisePartner` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `caregivers` (`profileId` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `gender` TEXT, `designation` TEXT, `status` TEXT NOT NULL, `number` TEXT NOT NULL, `geoId` TEXT, `geoCity` TEXT, `timezone` TEXT NOT NULL, `avatarUrl` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    // The rebuilt table keys rows on (id, profileId, searchMonth). `client` and `caregiver` are
    // nullable here, while scheduled times, visit type and status are NOT NULL.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_visits` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `userType` TEXT NOT NULL, `visitType` TEXT NOT NULL, `visitTypeId` TEXT NOT NULL, `visitStatus` TEXT NOT NULL, `searchMonth` TEXT NOT NULL, `repeatBehavior` TEXT, `client` TEXT, `caregiver` TEXT, `scheduledStartTime` TEXT NOT NULL, `scheduledEndTime` TEXT NOT NULL, `approvedStartTime` TEXT, `approvedEndTime` TEXT, `isEditable` INTEGER NOT NULL, `billing` TEXT, `isTempVisit` INTEGER NOT NULL, PRIMARY KEY(`id`, `profileId`, `searchMonth`))")
    // The source column `userId` feeds the new `profileId`, so a row with userId "u1" lands with
    // profileId "u1"; every other column keeps its name. Rows that carry NULL into a NOT NULL
    // column, or that collide on the new key, make the INSERT fail.
    connection.execSQL("INSERT INTO `_new_visits` (`id`,`profileId`,`userType`,`visitType`,`visitTypeId`,`visitStatus`,`searchMonth`,`repeatBehavior`,`client`,`caregiver`,`scheduledStartTime`,`scheduledEndTime`,`approvedStartTime`,`approvedEndTime`,`isEditable`,`billing`,`isTempVisit`) SELECT `id`,`userId`,`userType`,`visitType`,`visitTypeId`,`visitStatus`,`searchMonth`,`repeatBehavior`,`client`,`caregiver`,`scheduledStartTime`,`scheduledEndTime`,`approvedStartTime`,`approvedEndTime`,`isEditable`,`billing`,`isTempVisit` FROM `visits`")
    connection.execSQL("DROP TABLE `visits`")
    connection.execSQL("ALTER TABLE `_new_visits` RENAME TO `visits`")
    callback.onPostMigrate(connection)
  }
}
