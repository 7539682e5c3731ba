/*
 * Pairs an action's label resource id with a flag for an outlined style.
 */
package com.selsano.client.model.dto.expenses

data class ExpensesActionUiState(
    val labelRes: Int,
    val isOutlined: Boolean,
)
