/*
 * Declares the four string resource ids that label an expense's amount and rate fields.
 */
package com.selsano.client.model.consts.expenses.rules

interface ExpenseDetailsLabelRules {
    val amountFieldLabel: Int
    val amountFieldUnit: Int
    val rateFieldLabel: Int
    val rateFieldUnit: Int
}
