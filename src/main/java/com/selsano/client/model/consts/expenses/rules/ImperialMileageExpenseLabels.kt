/*
 * Labels mileage in imperial units: a distance amount in miles, a per-mile rate and a short mile
 * unit name. Only the rate label comes from the defaults.
 */
package com.selsano.client.model.consts.expenses.rules

import com.selsano.client.R

class ImperialMileageExpenseLabels(
    private val defaultExpenseDetailsLabelRules: DefaultExpenseDetailsLabelRules = DefaultExpenseDetailsLabelRules()
) : MileageDetailsLabelRules {
    override val amountFieldLabel: Int
        get() = R.string.expense_label_distance
    override val amountFieldUnit: Int
        get() = R.string.unit_mile
    override val rateFieldLabel: Int
        get() = defaultExpenseDetailsLabelRules.rateFieldLabel
    override val rateFieldUnit: Int
        get() = R.string.expense_unit_per_mile
    /**
     * Short mile unit resource, required only by MileageDetailsLabelRules.
     */
    override val abbreviatedUnitName: Int
        get() = R.string.unit_mile_ab
}
