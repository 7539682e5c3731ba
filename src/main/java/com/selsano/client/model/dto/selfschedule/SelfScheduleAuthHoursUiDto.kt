/*
 * Carries a nullable booking type, a list of AuthHoursCard items and an authorization-error flag.
 */
package com.selsano.client.model.dto.selfschedule

import com.selsano.client.model.dto.AuthHoursCard

data class SelfScheduleAuthHoursUiDto(
    val bookingType: String?,
    val cards: List<AuthHoursCard>,
    val isAuthorizationError: Boolean
)
