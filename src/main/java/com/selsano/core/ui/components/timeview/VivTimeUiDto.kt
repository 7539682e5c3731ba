/*
 * Holds time text already formatted, its time-of-day label, and an AM flag.
 */
package com.selsano.core.ui.components.timeview

data class VivTimeUiDto(val time: String, val timeOfDay: String, val isAM: Boolean)
