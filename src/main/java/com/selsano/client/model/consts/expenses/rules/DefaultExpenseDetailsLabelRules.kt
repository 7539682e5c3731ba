/*
 * Supplies fallback Android string resource ids for the amount and rate field labels and units,
 * using mile-based unit wording.
 */
package com.selsano.client.model.consts.expenses.rules

import com.selsano.client.R

class DefaultExpenseDetailsLabelRules(
    override val amountFieldLabel: Int = R.string.expense_label_amount,
    override val amountFieldUnit: Int = R.string.unit_mile,
    override val rateFieldLabel: Int = R.string.expense_label_rate,
    override val rateFieldUnit: Int = R.string.expense_unit_per_mile,
) : ExpenseDetailsLabelRules
