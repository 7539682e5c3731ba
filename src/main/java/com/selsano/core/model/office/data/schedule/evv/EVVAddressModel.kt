/*
 * Holds an address type label and its formatted text, both as plain strings.
 */
package com.selsano.core.model.office.data.schedule.evv

data class EVVAddressModel(
    val type: String,
    val formattedAddress: String
)
