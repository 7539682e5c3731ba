/*
 * Mileage rate form shows the rate, the amount and the amount buttons, and allows the amount to be
 * edited.
 */
package com.selsano.client.model.consts.expenses.rules

class MileageExpenseRateViewRules(
    private val defaultExpenseRules: DefaultExpenseRateViewRules = DefaultExpenseRateViewRules()
) : ExpenseRateViewRules {
    override val showRate: Boolean
        get() = true
    override val showAmount: Boolean
        get() = true
    override val showAmountButtons: Boolean
        get() = true
    /**
     * The default is false, so the mileage rate is shown but read-only.
     */
    override val modifiableRate: Boolean
        get() = defaultExpenseRules.modifiableRate
    override val modifiableAmount: Boolean
        get() = true
}
