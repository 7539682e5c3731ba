/*
 * Holds one signature as a Realm object with no primary key, tying booking, caregiver and client
 * ids to its contents, with SignatureKeys naming each field.
 */
package com.selsano.client.model.local.realm

import io.realm.RealmObject

open class RealmSignature(
    var bookingId: String? = null,
    var signatureType: String? = null,
    var caregiverId: String? = null,
    var clientId: String? = null,
    var contents: String? = null
) : RealmObject() {

    enum class SignatureKeys(val key: String) {
        BOOKING_ID("bookingId"),
        SIGNATURE_TYPE("signatureType"),
        CAREGIVER_ID("caregiverId"),
        CLIENT_ID("clientId"),
        CONTENTS("contents")
    }
}
