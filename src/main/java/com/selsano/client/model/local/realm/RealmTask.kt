/*
 * Keeps task contents in Realm under a nullable string primary key id, beside bid, with
 * RealmTaskKeys naming the fields.
 */
package com.selsano.client.model.local.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTask(
    @PrimaryKey
    var id: String? = null,
    var bid: String? = null,
    var contents: String? = null
) : RealmObject() {

    enum class RealmTaskKeys(val key: String) {
        ID("id"),
        BID("bid"),
        CONTENTS("contents")
    }
}
