/*
 * Hourly rate form shows both rate and amount and allows rate edits. Amount buttons and amount
 * editing come from the defaults.
 */
package com.selsano.client.model.consts.expenses.rules

class HourlyExpenseRateViewRules(
    private val defaultExpenseRules: DefaultExpenseRateViewRules = DefaultExpenseRateViewRules()
) : ExpenseRateViewRules {

    override val showRate: Boolean
        get() = true
    override val showAmount: Boolean
        get() = true
    /**
     * Delegates to the default, which is false unless another DefaultExpenseRateViewRules is
     * passed in.
     */
    override val showAmountButtons: Boolean
        get() = defaultExpenseRules.showAmountButtons
    override val modifiableRate: Boolean
        get() = true
    override val modifiableAmount: Boolean
        get() = defaultExpenseRules.modifiableAmount
}
