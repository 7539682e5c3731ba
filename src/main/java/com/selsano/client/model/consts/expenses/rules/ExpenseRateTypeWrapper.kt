/*
 * Maps an expense rate type to its rate-form visibility rules and its field labels. Each call
 * builds a fresh rules object. For mileage, the label set also depends on the unit system resolved
 * from the geo configuration.
 */
package com.selsano.client.model.consts.expenses.rules

import com.selsano.client.di.UnitSystemProvider
import com.selsano.client.model.consts.UnitSystem
import com.selsano.client.model.consts.expenses.ExpenseRateType
import com.selsano.core.model.dto.auth.GeoConfiguration

class ExpenseRateTypeWrapper(
    private val rateType: ExpenseRateType,
    private val geoConfiguration: GeoConfiguration
) {
    fun getVisibilityRules(): ExpenseRateViewRules {
        return when (rateType) {
            ExpenseRateType.HOURLY -> HourlyExpenseRateViewRules()
            ExpenseRateType.SHIFT -> ShiftExpenseRateViewRules()
            ExpenseRateType.MILEAGE -> MileageExpenseRateViewRules()
        }
    }

    /**
     * For mileage this returns a MileageDetailsLabelRules, so the result also carries the
     * abbreviated unit. Callers that need that unit must call getMileageLabels directly.
     */
    fun getLabels(): ExpenseDetailsLabelRules {
        return when (rateType) {
            ExpenseRateType.HOURLY -> HourlyExpenseLabels()
            ExpenseRateType.SHIFT -> ShiftExpenseLabels()
            ExpenseRateType.MILEAGE -> getMileageLabels()
        }
    }

    /**
     * Resolves the unit system again on every call. This when has no else branch, so it compiles
     * only while these two cases cover every UnitSystem value.
     */
    fun getMileageLabels(): MileageDetailsLabelRules {
        return when(UnitSystemProvider.getUnitSystemForGeo(geoConfiguration)) {
            UnitSystem.IMPERIAL -> ImperialMileageExpenseLabels()
            UnitSystem.METRIC -> MetricMileageExpenseLabels()
        }
    }
}
