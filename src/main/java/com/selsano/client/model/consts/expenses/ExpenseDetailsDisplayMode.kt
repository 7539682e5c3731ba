/*
 * Three modes an expense details screen can be in: add, details or duplicate.
 */
package com.selsano.client.model.consts.expenses

enum class ExpenseDetailsDisplayMode {
    ADD,
    DETAILS,
    DUPLICATE
}
