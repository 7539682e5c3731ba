/*
 * Realm entity storing check-in/out contents as a string, keyed by an ObjectId generated for each
 * new instance unless one is supplied.
 */
package com.selsano.client.model.local.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.bson.types.ObjectId

open class RealmCheckInOutData(
        @PrimaryKey
        var _id: ObjectId = ObjectId(),
        var contents: String? = null
) : RealmObject() {
    enum class CheckInOutDataKeys(val key: String) {
        ID("_id"), CONTENTS("contents"),
    }
}
