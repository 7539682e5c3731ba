package com.selsano.client.realm

import com.selsano.client.model.local.realm.RealmCareplanForm
import com.selsano.client.model.local.realm.RealmClient
import com.selsano.client.model.local.realm.RealmTask
import com.selsano.client.model.local.realm.RealmTaskData
import com.selsano.client.model.local.realm.RealmTaskReportData

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema

import org.bson.types.ObjectId

/**
 * Class responsible for handling Realm schema migrations
 */
class RealmMigrationWrapper : RealmMigration {
    /**
     * Each step runs when oldVersion is at or below the version it handles, so an older schema
     * runs every later step. The steps here create separate tables, so their order has no effect.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        /*
         * Within migration method, each step of migration exists as discrete method based on release
         */

        // Each migration method accepts the current schema from Realm and the previous schema version set in the code
        clientCareplanMigration2023(realm.schema, oldVersion)
        taskMigration2021(realm.schema, oldVersion)
    }

    private fun clientCareplanMigration2023(schema: RealmSchema, oldVersion: Long) {
        // Only applies when migrating from schema version 1 or earlier
        if (oldVersion > 1L) {
            return
        }

        // Field names come from the model key enums, so the created tables use the same names the
        // models are read and written with.
        schema.create("RealmClient")
            .addField(RealmClient.ClientKeys.ID.key, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addField(RealmClient.ClientKeys.CLIENT_NUMBER.key, String::class.java)
            .addField(RealmClient.ClientKeys.FIRST_NAME.key, String::class.java)
            .addField(RealmClient.ClientKeys.LAST_NAME.key, String::class.java)
            .addField(RealmClient.ClientKeys.IS_IN_CARE_TEAM.key, Boolean::class.java, FieldAttribute.REQUIRED)
            .addField(RealmClient.ClientKeys.CAREPLAN_INFO.key, String::class.java)

        schema.create("RealmCareplanForm")
            .addField(RealmCareplanForm.CareplanFormKeys.ID.key, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addField(RealmCareplanForm.CareplanFormKeys.CLIENT_ID.key, String::class.java, FieldAttribute.REQUIRED)
            .addField(RealmCareplanForm.CareplanFormKeys.CONTENTS.key, String::class.java)
    }

    private fun taskMigration2021(schema: RealmSchema, oldVersion: Long) {
        // Only applies when migrating from schema version 0
        if (0L != oldVersion) return

        // Realm Task object
        schema.create("RealmTask")
            .addField(RealmTask.RealmTaskKeys.ID.key, String::class.java, FieldAttribute.PRIMARY_KEY)
            .addField(RealmTask.RealmTaskKeys.BID.key, String::class.java)
            .addField(RealmTask.RealmTaskKeys.CONTENTS.key, String::class.java)

        // Realm Task data object
        schema.create("RealmTaskData")
            .addField(RealmTaskData.RealmTaskDataKeys.ID.key, ObjectId::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addField(RealmTaskData.RealmTaskDataKeys.CONTENTS.key, String::class.java)

        // Realm Task report data object
        schema.create("RealmTaskReportData")
            .addField(RealmTaskReportData.RealmTaskReportDataKeys.ID.key, ObjectId::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addField(RealmTaskReportData.RealmTaskReportDataKeys.CONTENTS.key, String::class.java)
    }
}
