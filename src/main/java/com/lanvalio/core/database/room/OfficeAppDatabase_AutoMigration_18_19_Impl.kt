/*
 * Upgrades the database from schema version 18 to 19. It creates an empty `visit_types` table,
 * then rebuilds `editable_visits`: rows are copied into a freshly defined table, which is then
 * swapped in under the old name. The spec's onPostMigrate hook runs last, so it sees the finished
 * version-19 schema.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_18_19_Impl : Migration(18,19) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec18to19()


  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `visit_types` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `group` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // The new definition requires `client` to be non-null and keys rows on (id, profileId,
    // searchMonth). An existing row with a NULL client, or two rows sharing that key, would make
    // the copy below fail.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_editable_visits` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `userType` TEXT NOT NULL, `timeZoneId` TEXT NOT NULL, `isEditable` INTEGER NOT NULL, `visitStatus` TEXT, `searchMonth` TEXT NOT NULL, `visitType` TEXT, `visitTypeId` TEXT, `repeatBehavior` TEXT, `client` TEXT NOT NULL, `caregiver` TEXT, `startDate` TEXT, `endDate` TEXT, `scheduledStartTime` TEXT, `scheduledEndTime` TEXT, `approvedStartTime` TEXT, `approvedEndTime` TEXT, `billing` TEXT, `address` TEXT, `modificationDate` TEXT, `visitRecurrence` TEXT, `warningsReport` TEXT, `isAdvertised` INTEGER, `appliedCount` INTEGER, PRIMARY KEY(`id`, `profileId`, `searchMonth`))")
    // Columns are matched by name on both sides, so their order in the old table does not matter.
    connection.execSQL("INSERT INTO `_new_editable_visits` (`id`,`profileId`,`userType`,`timeZoneId`,`isEditable`,`visitStatus`,`searchMonth`,`visitType`,`visitTypeId`,`repeatBehavior`,`client`,`caregiver`,`startDate`,`endDate`,`scheduledStartTime`,`scheduledEndTime`,`approvedStartTime`,`approvedEndTime`,`billing`,`address`,`modificationDate`,`visitRecurrence`,`warningsReport`,`isAdvertised`,`appliedCount`) SELECT `id`,`profileId`,`userType`,`timeZoneId`,`isEditable`,`visitStatus`,`searchMonth`,`visitType`,`visitTypeId`,`repeatBehavior`,`client`,`caregiver`,`startDate`,`endDate`,`scheduledStartTime`,`scheduledEndTime`,`approvedStartTime`,`approvedEndTime`,`billing`,`address`,`modificationDate`,`visitRecurrence`,`warningsReport`,`isAdvertised`,`appliedCount` FROM `editable_visits`")
    // The old table must be dropped before the rename, because the rename cannot target a name
    // that is still taken.
    connection.execSQL("DROP TABLE `editable_visits`")
    connection.execSQL("ALTER TABLE `_new_editable_visits` RENAME TO `editable_visits`")
    callback.onPostMigrate(connection)
  }
}
