/*
 * Holds a visit time's display text, its time-of-day label and an activation flag.
 */
package com.lanvalio.office.model.dto

data class VisitTimeUiDto(
    val time: String,
    val timeOfDay: String,
    val isActivated: Boolean
)
