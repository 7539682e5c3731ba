/*
 * Shift expenses reuse the default amount label, rate label and rate unit. They override only the
 * amount unit.
 */
package com.selsano.client.model.consts.expenses.rules

import com.selsano.client.R

class ShiftExpenseLabels(
    private val defaultExpenseDetailsLabelRules: DefaultExpenseDetailsLabelRules = DefaultExpenseDetailsLabelRules()
) : ExpenseDetailsLabelRules {
    override val amountFieldLabel: Int
        get() = defaultExpenseDetailsLabelRules.amountFieldLabel
    /**
     * The empty-string resource replaces the default mile unit, so the amount shows no unit text.
     */
    override val amountFieldUnit: Int
        get() = R.string.empty_string
    override val rateFieldLabel: Int
        get() = defaultExpenseDetailsLabelRules.rateFieldLabel
    override val rateFieldUnit: Int
        get() = defaultExpenseDetailsLabelRules.rateFieldUnit
}
