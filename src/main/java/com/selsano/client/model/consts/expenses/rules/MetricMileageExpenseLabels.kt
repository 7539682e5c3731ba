/*
 * Labels mileage in metric units: a distance amount in kilometres, a per-kilometre rate and a
 * short kilometre unit name.
 */
package com.selsano.client.model.consts.expenses.rules

import com.selsano.client.R

class MetricMileageExpenseLabels(
    private val defaultExpenseDetailsLabelRules: DefaultExpenseDetailsLabelRules = DefaultExpenseDetailsLabelRules()
) : MileageDetailsLabelRules {
    override val amountFieldLabel: Int
        get() = R.string.expense_label_distance
    override val amountFieldUnit: Int
        get() = R.string.unit_kilometer
    /**
     * Only the rate label is taken from the defaults. The default units are mile-based, so every
     * unit here is overridden with a kilometre resource.
     */
    override val rateFieldLabel: Int
        get() = defaultExpenseDetailsLabelRules.rateFieldLabel
    override val rateFieldUnit: Int
        get() = R.string.expense_unit_per_kilometer
    override val abbreviatedUnitName: Int
        get() = R.string.unit_kilometer_ab

}
