/*
 * Declares the flags that decide which rate-form elements are shown and which can be edited.
 */
package com.selsano.client.model.consts.expenses.rules

interface ExpenseRateViewRules {
    val showRate: Boolean
    val showAmount: Boolean
    val showAmountButtons: Boolean
    val modifiableRate: Boolean
    val modifiableAmount: Boolean
}
