/*
 * Immutable client details where fn, ln and entryInfo may be null but careplanSummary cannot.
 */
package com.selsano.core.model.caregiver.local

data class VivsitClientInfo(
    val id: String,
    val fn: String?,
    val ln: String?,
    val careplanSummary: String,
    val entryInfo: String?,
    val contacts: List<VivsitClientContact>,
)
