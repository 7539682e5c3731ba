/*
 * Holds three Double totals for expenses, split into pending, approved and rejected.
 */
package com.selsano.client.model.dto.expenses

data class ExpensesAmount(
    val totalPending: Double,
    val totalApproved: Double,
    val totalRejected: Double
)
