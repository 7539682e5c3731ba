/*
 * Three expense rate kinds: hourly, shift and mileage.
 */
package com.selsano.client.model.consts.expenses

enum class ExpenseRateType {
    HOURLY,
    SHIFT,
    MILEAGE
}
