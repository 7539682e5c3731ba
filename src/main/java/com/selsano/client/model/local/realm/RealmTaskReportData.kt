/*
 * Keeps task report contents in Realm, where each new instance gets a fresh ObjectId key and
 * RealmTaskReportDataKeys names both fields.
 */
package com.selsano.client.model.local.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.bson.types.ObjectId

open class RealmTaskReportData(
    @PrimaryKey
    var id: ObjectId = ObjectId(),
    var contents: String? = null
) : RealmObject() {

    enum class RealmTaskReportDataKeys(val key: String) {
        ID("id"),
        CONTENTS("contents")
    }
}
