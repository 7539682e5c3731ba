/*
 * Keeps signed signature contents as a Realm object whose ObjectId primary key is newly generated
 * for each instance by default.
 */
package com.selsano.client.model.local.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.bson.types.ObjectId

open class RealmSignedSignatureMetadata(
    @PrimaryKey
    var _id: ObjectId = ObjectId(),
    var contents: String? = null
) : RealmObject() {

    enum class SignedSignatureKeys(val key: String) {
        ID("_id"),
        CONTENTS("contents")
    }
}
