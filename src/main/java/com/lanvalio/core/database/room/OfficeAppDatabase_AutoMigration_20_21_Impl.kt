/*
 * Migrates version 20 to 21 by rebuilding `clients`, `caregivers` and `leads` one after another
 * with the same four steps. Each step creates `_new_<name>`, copies every row across by named
 * columns, drops the original and renames the copy into its place. The three rebuilds do not
 * depend on each other. The spec's onPostMigrate hook is called only after all three have
 * finished.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_20_21_Impl : Migration(20,21) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec20to21()


  override fun migrate(connection: SQLiteConnection) {
    // Here `firstName`, `lastName` and `status` accept NULL, while `number`, `timezone`,
    // `timestamp` and `pinned` stay NOT NULL. A source row with NULL in any of those four makes
    // the copy fail.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_clients` (`profileId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `age` INTEGER, `birthday` TEXT, `gender` TEXT, `status` TEXT, `number` TEXT NOT NULL, `avatarUrl` TEXT, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `enterprisePartner` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    // Columns are matched by name, not position. The version-20 table must therefore already
    // contain each listed column, `geoName` included, or the SELECT fails.
    connection.execSQL("INSERT INTO `_new_clients` (`profileId`,`firstName`,`lastName`,`age`,`birthday`,`gender`,`status`,`number`,`avatarUrl`,`geoId`,`geoName`,`timezone`,`enterprisePartner`,`phoneNumber`,`timestamp`,`pinned`) SELECT `profileId`,`firstName`,`lastName`,`age`,`birthday`,`gender`,`status`,`number`,`avatarUrl`,`geoId`,`geoName`,`timezone`,`enterprisePartner`,`phoneNumber`,`timestamp`,`pinned` FROM `clients`")
    connection.execSQL("DROP TABLE `clients`")
    connection.execSQL("ALTER TABLE `_new_clients` RENAME TO `clients`")
    // The same create-copy-drop-rename sequence applies to `caregivers`, which also keeps `userId`
    // NOT NULL next to its key column.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_caregivers` (`profileId` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `designation` TEXT, `status` TEXT, `number` TEXT NOT NULL, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `avatarUrl` TEXT, `phoneNumber` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    connection.execSQL("INSERT INTO `_new_caregivers` (`profileId`,`userId`,`firstName`,`lastName`,`gender`,`designation`,`status`,`number`,`geoId`,`geoName`,`timezone`,`avatarUrl`,`phoneNumber`,`timestamp`,`pinned`) SELECT `profileId`,`userId`,`firstName`,`lastName`,`gender`,`designation`,`status`,`number`,`geoId`,`geoName`,`timezone`,`avatarUrl`,`phoneNumber`,`timestamp`,`pinned` FROM `caregivers`")
    connection.execSQL("DROP TABLE `caregivers`")
    connection.execSQL("ALTER TABLE `_new_caregivers` RENAME TO `caregivers`")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_leads` (`profileId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `number` TEXT NOT NULL, `status` TEXT, `relationship` TEXT, `source` TEXT, `geoId` TEXT, `geoName` TEXT, `timezone` TEXT NOT NULL, `phoneNumber` TEXT, `avatarUrl` TEXT, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
    connection.execSQL("INSERT INTO `_new_leads` (`profileId`,`firstName`,`lastName`,`number`,`status`,`relationship`,`source`,`geoId`,`geoName`,`timezone`,`phoneNumber`,`avatarUrl`,`timestamp`,`pinned`) SELECT `profileId`,`firstName`,`lastName`,`number`,`status`,`relationship`,`source`,`geoId`,`geoName`,`timezone`,`phoneNumber`,`avatarUrl`,`timestamp`,`pinned` FROM `leads`")
    // Dropping `leads` before the rename frees its name; swapping these two steps would make the
    // rename fail because the target already exists.
    connection.execSQL("DROP TABLE `leads`")
    connection.execSQL("ALTER TABLE `_new_leads` RENAME TO `leads`")
    callback.onPostMigrate(connection)
  }
}
