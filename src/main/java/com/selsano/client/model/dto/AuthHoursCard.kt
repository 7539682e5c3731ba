/*
 * Holds the texts and violation flag shown on an authorized-hours card.
 */
package com.selsano.client.model.dto

data class AuthHoursCard(
    val authText: String?,
    val errorTextResId: Int?,
    val errorTextParam: String?,
    val bottomText: String,
    val hasViolation: Boolean
)
