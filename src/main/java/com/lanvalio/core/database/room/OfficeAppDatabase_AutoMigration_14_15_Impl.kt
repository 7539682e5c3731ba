/*
 * Upgrades 14 to 15 by rebuilding clients, caregivers and leads with the same columns, in the same
 * order, as after the 10→11 step. The one change is that firstName and lastName lose their NOT
 * NULL constraint. Each table is recreated under a _new_ name, filled by a column-for-column copy,
 * the old table is dropped and the copy is renamed into its place. The post-migrate hook follows
 * the third table.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Room uses this class only for a database stored at version 14.
 */
internal class OfficeAppDatabase_AutoMigration_14_15_Impl : Migration(14, 15) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec14to15()

  /**
   * SQLite's ALTER TABLE cannot loosen a column constraint, so each table is copied instead. Every
   * existing row already meets the looser schema, so the copies cannot fail on these two columns.
   */
  public override fun migrate(connection: SQLiteConnection) {
    // Tables are rebuilt so that firstName and lastName become nullable
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_clients` (`profileId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `age` INTEGER, `birthday` TEXT, `gender` TEXT, `status` TEXT NOT NULL, `number` TEXT NOT NULL, `avatarUrl` TEXT, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `enterprisePartner` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    // The column lists match name for name. A client whose firstName is 'A' keeps 'A', and only
    // rows written later may store NULL there.
    connection.execSQL("INSERT INTO `_new_clients` (`profileId`,`firstName`,`lastName`,`age`,`birthday`,`gender`,`status`,`number`,`avatarUrl`,`geoId`,`geoName`,`timezone`,`enterprisePartner`,`phoneNumber`,`timestamp`,`pinned`) SELECT `profileId`,`firstName`,`lastName`,`age`,`birthday`,`gender`,`status`,`number`,`avatarUrl`,`geoId`,`geoName`,`timezone`,`enterprisePartner`,`phoneNumber`,`timestamp`,`pinned` FROM `clients`")
    connection.execSQL("DROP TABLE `clients`")
    connection.execSQL("ALTER TABLE `_new_clients` RENAME TO `clients`")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_caregivers` (`profileId` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `designation` TEXT, `status` TEXT NOT NULL, `number` TEXT NOT NULL, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `avatarUrl` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    // Caregivers keep userId, status, number and timezone as NOT NULL. Only the two name columns
    // are loosened.
    connection.execSQL("INSERT INTO `_new_caregivers` (`profileId`,`userId`,`firstName`,`lastName`,`gender`,`designation`,`status`,`number`,`geoId`,`geoName`,`timezone`,`avatarUrl`,`phoneNumber`,`timestamp`,`pinned`) SELECT `profileId`,`userId`,`firstName`,`lastName`,`gender`,`designation`,`status`,`number`,`geoId`,`geoName`,`timezone`,`avatarUrl`,`phoneNumber`,`timestamp`,`pinned` FROM `caregivers`")
    connection.execSQL("DROP TABLE `caregivers`")
    connection.execSQL("ALTER TABLE `_new_caregivers` RENAME TO `caregivers`")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_leads` (`profileId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `number` TEXT NOT NULL, `status` TEXT NOT NULL, `relationship` TEXT, `source` TEXT, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `phoneNumber` TEXT, `avatarUrl` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    // Leads follow the same pattern, with every other column keeping its version-11 constraint.
    connection.execSQL("INSERT INTO `_new_leads` (`profileId`,`firstName`,`lastName`,`number`,`status`,`relationship`,`source`,`geoId`,`geoName`,`timezone`,`phoneNumber`,`avatarUrl`,`timestamp`,`pinned`) SELECT `profileId`,`firstName`,`lastName`,`number`,`status`,`relationship`,`source`,`geoId`,`geoName`,`timezone`,`phoneNumber`,`avatarUrl`,`timestamp`,`pinned` FROM `leads`")
    connection.execSQL("DROP TABLE `leads`")
    connection.execSQL("ALTER TABLE `_new_leads` RENAME TO `leads`")
    // Runs after the third rename, when all three tables have their new definitions.
    callback.onPostMigrate(connection)
  }
}
