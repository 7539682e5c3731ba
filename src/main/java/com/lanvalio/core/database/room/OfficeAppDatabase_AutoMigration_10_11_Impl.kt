/*
 * Upgrades the schema from 10 to 11 by rebuilding the clients, caregivers and leads tables so that
 * each has geoName where geoCity used to be. Every table goes through the same four statements in
 * order: create a _new_ table, copy the rows, drop the old table, then rename the new one into its
 * place. The spec's post-migrate hook runs once, after all three tables are rebuilt.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Migration(10, 11) fixes the start and end versions, so Room uses this class only for a database
 * stored at version 10.
 */
internal class OfficeAppDatabase_AutoMigration_10_11_Impl : Migration(10, 11) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec10To11()

  /**
   * Rebuilding lets the copy map geoCity into geoName by position. The INSERT column list and the
   * SELECT list must stay the same length and order; otherwise values land in the wrong columns.
   */
  public override fun migrate(connection: SQLiteConnection) {
    // The old geoCity column is carried over as geoName
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_clients` (`profileId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `age` INTEGER, `birthday` TEXT, `gender` TEXT, `status` TEXT NOT NULL, `number` TEXT NOT NULL, `avatarUrl` TEXT, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `enterprisePartner` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    // Rows keep their profileId primary key, so the copy cannot create duplicates. For example, a
    // client whose geoCity is 'X' ends up with geoName 'X'. A NULL in any column that is NOT NULL
    // in the new table would abort the statement.
    connection.execSQL("INSERT INTO `_new_clients` (`profileId`,`firstName`,`lastName`,`age`,`birthday`,`gender`,`status`,`number`,`avatarUrl`,`geoId`,`geoName`,`timezone`,`enterprisePartner`,`phoneNumber`,`timestamp`,`pinned`) SELECT `profileId`,`firstName`,`lastName`,`age`,`birthday`,`gender`,`status`,`number`,`avatarUrl`,`geoId`,`geoCity`,`timezone`,`enterprisePartner`,`phoneNumber`,`timestamp`,`pinned` FROM `clients`")
    // The old table must be dropped before the rename, because the rename target name has to be
    // free.
    connection.execSQL("DROP TABLE `clients`")
    connection.execSQL("ALTER TABLE `_new_clients` RENAME TO `clients`")
    // Same rebuild applied to caregivers. userId stays NOT NULL, so every existing caregiver row
    // must already hold a value there.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_caregivers` (`profileId` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `gender` TEXT, `designation` TEXT, `status` TEXT NOT NULL, `number` TEXT NOT NULL, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `avatarUrl` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    connection.execSQL("INSERT INTO `_new_caregivers` (`profileId`,`userId`,`firstName`,`lastName`,`gender`,`designation`,`status`,`number`,`geoId`,`geoName`,`timezone`,`avatarUrl`,`phoneNumber`,`timestamp`,`pinned`) SELECT `profileId`,`userId`,`firstName`,`lastName`,`gender`,`designation`,`status`,`number`,`geoId`,`geoCity`,`timezone`,`avatarUrl`,`phoneNumber`,`timestamp`,`pinned` FROM `caregivers`")
    connection.execSQL("DROP TABLE `caregivers`")
    connection.execSQL("ALTER TABLE `_new_caregivers` RENAME TO `caregivers`")
    // Same rebuild applied to leads, which keep relationship and source alongside the geo columns.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_leads` (`profileId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `number` TEXT NOT NULL, `status` TEXT NOT NULL, `relationship` TEXT, `source` TEXT, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `phoneNumber` TEXT, `avatarUrl` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    connection.execSQL("INSERT INTO `_new_leads` (`profileId`,`firstName`,`lastName`,`number`,`status`,`relationship`,`source`,`geoId`,`geoName`,`timezone`,`phoneNumber`,`avatarUrl`,`timestamp`,`pinned`) SELECT `profileId`,`firstName`,`lastName`,`number`,`status`,`relationship`,`source`,`geoId`,`geoCity`,`timezone`,`phoneNumber`,`avatarUrl`,`timestamp`,`pinned` FROM `leads`")
    connection.execSQL("DROP TABLE `leads`")
    connection.execSQL("ALTER TABLE `_new_leads` RENAME TO `leads`")
    // Runs only after all three tables are back under their original names.
    callback.onPostMigrate(connection)
  }
}
