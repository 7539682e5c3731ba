/*
 * Bundles an expenses amount with the list of expense responses for display.
 */
package com.selsano.client.model.dto.expenses

import com.selsano.client.model.network.responses.expenses.ExpenseResponse

data class ExpensesUiState(
    val expensesAmount: ExpensesAmount,
    val expenses: List<ExpenseResponse>,
)
