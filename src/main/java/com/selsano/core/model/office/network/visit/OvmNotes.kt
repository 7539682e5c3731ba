/*
 * Holds a notes text plus phone call and voicemail counts, all nullable, and toLocalEntity copies
 * them one to one into OvmNotesLocalData, keeping nulls unchanged.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.entity.OvmNotesLocalData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OvmNotes(
    val text: String?,
    val phoneCalls: Int?,
    val voicemails: Int?
) {
    fun toLocalEntity(): OvmNotesLocalData {
        return OvmNotesLocalData(
            text = text,
            phoneCalls = phoneCalls,
            voicemails = voicemails
        )
    }
}
