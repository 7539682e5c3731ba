package com.selsano.client.ui.selfschedule.factory

import com.selsano.client.R
import com.selsano.client.model.dto.AuthHoursCard
import com.selsano.core.model.caregiver.network.selfschedule.AuthHoursConstraint

class AuthHoursUiFactory {

    /**
     * Null constraints give an empty list. Otherwise there is one card per constraint, in input
     * order.
     */
    fun processConstraints(constraints: List<AuthHoursConstraint>?): List<AuthHoursCard> {
        val cards = mutableListOf<AuthHoursCard>()
        constraints?.forEach {
            // Any non-null violatedAmount makes an error card, even an empty one.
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
                value = "${constraint.unscheduledAmount}" +
                        (if (constraint.localizedUnit != null) " ${constraint.localizedUnit}" else ""),
                period = constraint.localizedPeriod,
                error = null,
                titleRes = null,
                isError = false)
    }

    private fun createErrorCard(constraint: AuthHoursConstraint): AuthHoursCard {
        return AuthHoursCard(
                value = null,
                period = constraint.localizedPeriod,
                error = constraint.violatedAmount.orEmpty() +
                        (if (constraint.localizedUnit != null) " ${constraint.localizedUnit}" else ""),
                titleRes = if (constraint.localizedUnit != null) R.string.self_schedule_auth_card_error_amount
                else R.string.self_schedule_auth_card_error_day,
                isError = true)
    }
}
