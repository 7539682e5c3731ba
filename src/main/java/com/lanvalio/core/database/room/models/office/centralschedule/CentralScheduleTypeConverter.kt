/*
 * Converts ScheduleUserEntity and ApprovedDurationEntity to and from JSON strings through the
 * shared moshi instance, looking up an adapter on every call. Each from/to pair is the inverse of
 * the other, and decoding returns a nullable result from Moshi.
 */
package com.lanvalio.core.database.room.models.office.centralschedule

import com.selsano.core.model.json.moshi

class CentralScheduleTypeConverter {
    fun fromScheduleUserEntity(value: ScheduleUserEntity): String {
        return moshi.adapter(ScheduleUserEntity::class.java).toJson(value)
    }

    fun fromApprovedDurationEntity(value: ApprovedDurationEntity): String {
        return moshi.adapter(ApprovedDurationEntity::class.java).toJson(value)
    }

    fun toScheduleUserEntity(value: String): ScheduleUserEntity? {
        return moshi.adapter(ScheduleUserEntity::class.java).fromJson(value)
    }

    fun toApprovedDurationEntity(value: String): ApprovedDurationEntity? {
        return moshi.adapter(ApprovedDurationEntity::class.java).fromJson(value)
    }
}
