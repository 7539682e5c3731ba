/*
 * A small note record whose three values may each be null; OvmNotesLocalDataJsonAdapter converts
 * it to and from JSON.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OvmNotesLocalData(
    val text: String?,
    val phoneCalls: Int?,
    val voicemails: Int?
)
