/*
 * Builds display cards from authorization-hour constraints, one card per constraint and in the
 * same order. A constraint with a non-null violatedAmount becomes an error card with a string
 * resource and its parameter; any other becomes a plain card showing the unscheduled amount.
 */
package com.selsano.client.ui.selfschedule.factory

import com.selsano.client.R
import com.selsano.client.model.dto.AuthHoursCard
import com.selsano.core.model.caregiver.network.selfschedule.AuthHoursConstraint

class AuthHoursUiFactory {

    /**
     * A null constraint list yields an empty list, not null.
     */
    fun processConstraints(constraints: List<AuthHoursConstraint>?): List<AuthHoursCard> {
        val cards = mutableListOf<AuthHoursCard>()
        constraints?.forEach {
            if (it.violatedAmount != null) {
                cards.add(createErrorCard(it))
            } else {
                cards.add(createCard(it))
            }
        }
        return cards
    }

    private fun createCard(constraint: AuthHoursConstraint): AuthHoursCard {
        return AuthHoursCard(
                authText = "${constraint.unscheduledAmount}" +
                        (if (constraint.localizedUnit != null) " ${constraint.localizedUnit}" else ""),
                bottomText = constraint.localizedPeriod,
                errorTextParam = null,
                errorTextResId = null,
                hasViolation = false)
    }

    private fun createErrorCard(constraint: AuthHoursConstraint): AuthHoursCard {
        return AuthHoursCard(
                authText = null,
                bottomText = constraint.localizedPeriod,
                errorTextParam = constraint.violatedAmount.orEmpty() +
                        (if (constraint.localizedUnit != null) " ${constraint.localizedUnit}" else ""),
                errorTextResId = if (constraint.localizedUnit != null) R.string.self_schedule_auth_card_error_amount
                else R.string.self_schedule_auth_card_error_day,
                hasViolation = true)
    }
}
