/*
 * Immutable contact entry whose name is required but whose phone may be null.
 */
package com.selsano.core.model.caregiver.local

data class VivsitClientContact(
    val name: String,
    val phone: String?,
)
