/*
 * Baseline rate-form flags. Every flag defaults to false, so any rule that delegates here keeps
 * that element hidden or read-only.
 */
package com.selsano.client.model.consts.expenses.rules

data class DefaultExpenseRateViewRules(
    override val showRate: Boolean = false,
    override val showAmount: Boolean = false,
    override val showAmountButtons: Boolean = false,
    override val modifiableRate: Boolean = false,
    override val modifiableAmount: Boolean = false
) : ExpenseRateViewRules
