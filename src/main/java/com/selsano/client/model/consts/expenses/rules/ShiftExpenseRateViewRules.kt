/*
 * Shift rate form shows the amount and allows it to be edited. Rate visibility, amount buttons and
 * rate editing come from the defaults.
 */
package com.selsano.client.model.consts.expenses.rules

class ShiftExpenseRateViewRules(
    private val defaultExpenseRules: DefaultExpenseRateViewRules = DefaultExpenseRateViewRules()
) : ExpenseRateViewRules {

    /**
     * With the default flags the rate is hidden, so a shift shows only its amount.
     */
    override val showRate: Boolean
        get() = defaultExpenseRules.showRate
    override val showAmount: Boolean
        get() = true
    override val showAmountButtons: Boolean
        get() = defaultExpenseRules.showAmountButtons
    override val modifiableRate: Boolean
        get() = defaultExpenseRules.modifiableRate
    override val modifiableAmount: Boolean
        get() = true
}
