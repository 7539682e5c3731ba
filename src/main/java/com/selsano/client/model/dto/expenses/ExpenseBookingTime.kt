/*
 * Pairs a bid string with its time text, already formatted as a string.
 */
package com.selsano.client.model.dto.expenses

data class ExpenseBookingTime(
    val bid: String,
    val formattedTime: String
)
