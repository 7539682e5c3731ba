/*
 * Adds an abbreviated unit resource id to the expense labels; both mileage label sets implement
 * it.
 */
package com.selsano.client.model.consts.expenses.rules

interface MileageDetailsLabelRules : ExpenseDetailsLabelRules {
    val abbreviatedUnitName: Int
}
