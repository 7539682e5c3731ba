/*
 * Moves the caregiver schema from version 1 to 2 by creating the temporary-unavailability and
 * paid-time request tables, each keyed by a text id. It then runs the 1-to-2 spec's post-migration
 * hook on the same connection.
 */
package com.lanvalio.core.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CaregiverAppDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    private val callback: AutoMigrationSpec = CaregiverAppDatabase.AutoMigrationSpec1To2()

    override fun migrate(connection: SQLiteConnection) {
        // IF NOT EXISTS lets the statement succeed when the table is already there, and leaves
        // that table's columns as they are.
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `temp_unavailability_requests` (`id` TEXT NOT NULL, `location_name` TEXT, `status` TEXT NOT NULL, `request_reason` TEXT NOT NULL, `reason_type` TEXT NOT NULL, `created_at` TEXT, `admin_note` TEXT, `request_start_time` TEXT NOT NULL, `request_end_time` TEXT NOT NULL, `admin_action_date` TEXT, `timezone_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `paid_time_requests` (`id` TEXT NOT NULL, `payroll_balance_type` TEXT NOT NULL, `amount_requested` REAL NOT NULL, `amount_approved` REAL, `status` TEXT NOT NULL, `request_reason` TEXT NOT NULL, `desired_pay_date` TEXT NOT NULL, `created_at` TEXT, `admin_note` TEXT, `admin_action_date` TEXT, PRIMARY KEY(`id`))")
        // Runs only after both tables exist, so the hook sees the version-2 schema.
        callback.onPostMigrate(connection)
    }
}
