/*
 * Holds a visit time string, its time-of-day label and an activated flag.
 */
package com.lanvalio.office.model.dto

data class VisitTime(val time: String, val timeOfDay: String, val isActivated: Boolean) {
}
