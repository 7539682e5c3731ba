package com.selsano.client.model.local.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * Realm requires open model classes with a no-arg constructor, which the defaults on every
 * parameter provide.
 */
open class RealmBooking(
        @PrimaryKey
        var _id: String? = null,
        var contents: String? = null,
        var startDate: Date? = null,
        var endDate: Date? = null,
        var isCheckedOut: Boolean? = null,
        //Client ID of the booking
        var cid: String? = null,

        /* These boolean fields are flags indicating whether or not each party's signature is required and/or retrieved for this booking */
        var requiresClientSignature: Boolean? = false,
        var requiresCaregiverSignature: Boolean? = false,
        var hasClientSignature: Boolean? = false,
        var hasCaregiverSignature: Boolean? = false
) : RealmObject() {
    /**
     * Property names for building Realm queries. Each key must match its field name exactly.
     */
    enum class BookingKeys(val key: String) {
        ID("_id"),
        CONTENTS("contents"),
        START_DATE("startDate"),
        END_DATE("endDate"),
        IS_CHECKED_OUT("isCheckedOut"),
        CLIENT_ID("cid"),
        REQUIRES_CLIENT_SIGNATURE("requiresClientSignature"),
        REQUIRES_CAREGIVER_SIGNATURE("requiresCaregiverSignature"),
        HAS_CLIENT_SIGNATURE("hasClientSignature"),
        HAS_CAREGIVER_SIGNATURE("hasCaregiverSignature")
    }
}
