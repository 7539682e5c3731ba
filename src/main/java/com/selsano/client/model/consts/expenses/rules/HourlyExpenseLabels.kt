/*
 * Labels hourly expenses: the amount field is labelled as hours with no unit text, and the rate is
 * shown per hour.
 */
package com.selsano.client.model.consts.expenses.rules

import com.selsano.client.R

class HourlyExpenseLabels(
    private val defaultExpenseDetailsLabelRules: DefaultExpenseDetailsLabelRules = DefaultExpenseDetailsLabelRules()
) : ExpenseDetailsLabelRules {
    override val amountFieldLabel: Int
        get() = R.string.expense_label_hours
    /**
     * Resolves to the empty-string resource, so the hours field shows no unit text.
     */
    override val amountFieldUnit: Int
        get() = R.string.empty_string
    override val rateFieldLabel: Int
        get() = R.string.expense_label_rate
    override val rateFieldUnit: Int
        get() = R.string.expense_unit_per_hour
}
