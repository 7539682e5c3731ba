/*
 * Converts each of three entity types to a JSON string and back in matching pairs. Every call
 * looks up its adapter from the shared moshi instance, so any type encoded here can be decoded by
 * its counterpart.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.json.moshi

class VisitModelTypesConverter {
    fun fromVisitConfig(visitConfig: VisitConfigEntity): String {
        return moshi.adapter(VisitConfigEntity::class.java).toJson(visitConfig)
    }

    fun fromConfigEditReason(editReason: VisitConfigEntity.VisitEditReasonEntity): String {
        return moshi.adapter(VisitConfigEntity.VisitEditReasonEntity::class.java).toJson(editReason)
    }

    fun fromDurationForm(durationForm: DurationFormEntity): String {
        return moshi.adapter(DurationFormEntity::class.java).toJson(durationForm)
    }

    /**
     * The return type is nullable, but missing or null required keys make the VisitConfigEntity
     * adapter throw rather than return null.
     */
    fun toVisitConfig(visitConfigString: String): VisitConfigEntity? {
        return moshi.adapter(VisitConfigEntity::class.java).fromJson(visitConfigString)
    }

    fun toConfigEditReason(editReasonString: String): VisitConfigEntity.VisitEditReasonEntity? {
        return moshi.adapter(VisitConfigEntity.VisitEditReasonEntity::class.java).fromJson(editReasonString)
    }

    fun toDurationForm(durationFormString: String): DurationFormEntity? {
        return moshi.adapter(DurationFormEntity::class.java).fromJson(durationFormString)
    }
}
