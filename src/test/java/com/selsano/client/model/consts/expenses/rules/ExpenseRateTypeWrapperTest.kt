/*
 * Builds ExpenseRateTypeWrapper over geo configurations that differ only in unit system, and
 * checks which label and rule objects it returns.
 */
package com.selsano.client.model.consts.expenses.rules

import com.selsano.client.R
import com.selsano.client.model.consts.expenses.ExpenseRateType
import com.selsano.core.model.dto.auth.GeoConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Mileage labels follow the geo's preferred unit system; the rate type picks the view rules. */
class ExpenseRateTypeWrapperTest {

    /**
     * Only unitSystem varies. Every other field stays fixed, so nothing else can change the
     * labels.
     */
    private fun geo(unitSystem: String) =
        GeoConfiguration("geo", null, 0.5, null, "USD", unitSystem, emptyList())

    @Test
    fun mileageLabelsFollowTheGeoUnitSystem() {
        val metric = ExpenseRateTypeWrapper(ExpenseRateType.MILEAGE, geo("metric"))
        val imperial = ExpenseRateTypeWrapper(ExpenseRateType.MILEAGE, geo("imperial"))

        assertEquals(R.string.unit_kilometer_ab, metric.getMileageLabels().abbreviatedUnitName)
        assertEquals(R.string.unit_mile_ab, imperial.getMileageLabels().abbreviatedUnitName)
        assertTrue(metric.getVisibilityRules() is MileageExpenseRateViewRules)
        // The hourly rate type yields hourly labels even under a metric geo.
        assertTrue(ExpenseRateTypeWrapper(ExpenseRateType.HOURLY, geo("metric")).getLabels() is HourlyExpenseLabels)
    }
}
