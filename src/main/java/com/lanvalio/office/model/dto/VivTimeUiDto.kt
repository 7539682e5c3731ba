/*
 * Holds a time string, its time-of-day label and whether it is AM.
 */
package com.lanvalio.office.model.dto

data class VivTimeUiDto(val time: String, val timeOfDay: String, val isAM: Boolean) {

}
