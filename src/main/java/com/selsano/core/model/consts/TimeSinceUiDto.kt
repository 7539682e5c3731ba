/*
 * Holds an integer textRes together with the quantity shown with it.
 */
package com.selsano.core.model.consts

data class TimeSinceUiDto(
    val textRes: Int,
    val quantity: Int,
)
