/*
 * Names each screen a visit edit can move to; the cases that carry data hold the current value,
 * which may be null, so that screen can start from it.
 */
package com.lanvalio.office.model.dto

import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.lanvalio.office.model.consts.visits.VisitEditingUserType
import java.time.LocalDate

/**
 * Being sealed, a when over its eight cases is exhaustive without an else branch.
 */
sealed class VisitEditingDestination {
    data object VisitType : VisitEditingDestination()
    data object RateType : VisitEditingDestination()
    data object PremiumReasons : VisitEditingDestination()
    data object PremiumRate : VisitEditingDestination()
    data class Address(val currentSelectedAddressId: String?) : VisitEditingDestination()
    data class Date(val currentDate: LocalDate?) : VisitEditingDestination()
    data class Repeat(val currentRepeatBehavior: RepeatBehavior?) :
        VisitEditingDestination()

    data class Rate(val userType: VisitEditingUserType) : VisitEditingDestination()
}
