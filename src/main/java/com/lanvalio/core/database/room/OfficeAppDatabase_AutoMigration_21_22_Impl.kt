/*
 * Upgrades version 21 to 22 by rebuilding `editable_visits` with four extra columns and a wider
 * primary key. The existing rows are copied over and the new table is swapped in before the spec's
 * onPostMigrate hook runs.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class OfficeAppDatabase_AutoMigration_21_22_Impl : Migration(21,22) {
  private val callback: AutoMigrationSpec = OfficeAppDatabase.AutoMigrationSpec21to22()


  override fun migrate(connection: SQLiteConnection) {
    // `isDraftVisit` joins the primary key, so the same (id, profileId, searchMonth) can now exist
    // twice, for example ("a", "p", "m", 0) and ("a", "p", "m", 1). Its DEFAULT 0 is required
    // because the copy below omits it and the column is NOT NULL. Without the default, every
    // copied row would violate that constraint.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_editable_visits` (`apiVisitId` TEXT, `id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `userType` TEXT NOT NULL, `isDraftVisit` INTEGER NOT NULL DEFAULT 0, `timeZoneId` TEXT NOT NULL, `isEditable` INTEGER NOT NULL, `visitStatus` TEXT, `searchMonth` TEXT NOT NULL, `visitType` TEXT, `visitTypeId` TEXT, `repeatBehavior` TEXT, `client` TEXT NOT NULL, `caregiver` TEXT, `startDate` TEXT, `endDate` TEXT, `scheduledStartTime` TEXT, `scheduledEndTime` TEXT, `approvedStartTime` TEXT, `approvedEndTime` TEXT, `billing` TEXT, `address` TEXT, `modificationDate` TEXT, `visitRecurrence` TEXT, `warningsReport` TEXT, `isAdvertised` INTEGER, `appliedCount` INTEGER, `editReason` TEXT, `previousVisitEditState` TEXT, `visitConfig` TEXT, `apiEditReason` TEXT, `canBeRestored` INTEGER, `visitCancellationReason` TEXT, `restoreCancelledVisit` INTEGER, `completedTasksCount` INTEGER, `totalTasksCount` INTEGER, PRIMARY KEY(`id`, `profileId`, `searchMonth`, `isDraftVisit`))")
    // `apiVisitId`, `completedTasksCount` and `totalTasksCount` are left out of this copy, so
    // migrated rows get NULL in them and 0 in `isDraftVisit`.
    connection.execSQL("INSERT INTO `_new_editable_visits` (`id`,`profileId`,`userType`,`timeZoneId`,`isEditable`,`visitStatus`,`searchMonth`,`visitType`,`visitTypeId`,`repeatBehavior`,`client`,`caregiver`,`startDate`,`endDate`,`scheduledStartTime`,`scheduledEndTime`,`approvedStartTime`,`approvedEndTime`,`billing`,`address`,`modificationDate`,`visitRecurrence`,`warningsReport`,`isAdvertised`,`appliedCount`,`editReason`,`previousVisitEditState`,`visitConfig`,`apiEditReason`,`canBeRestored`,`visitCancellationReason`,`restoreCancelledVisit`) SELECT `id`,`profileId`,`userType`,`timeZoneId`,`isEditable`,`visitStatus`,`searchMonth`,`visitType`,`visitTypeId`,`repeatBehavior`,`client`,`caregiver`,`startDate`,`endDate`,`scheduledStartTime`,`scheduledEndTime`,`approvedStartTime`,`approvedEndTime`,`billing`,`address`,`modificationDate`,`visitRecurrence`,`warningsReport`,`isAdvertised`,`appliedCount`,`editReason`,`previousVisitEditState`,`visitConfig`,`apiEditReason`,`canBeRestored`,`visitCancellationReason`,`restoreCancelledVisit` FROM `editable_visits`")
    connection.execSQL("DROP TABLE `editable_visits`")
    // The rename can only succeed after the drop above has freed the `editable_visits` name.
    connection.execSQL("ALTER TABLE `_new_editable_visits` RENAME TO `editable_visits`")
    callback.onPostMigrate(connection)
  }
}
