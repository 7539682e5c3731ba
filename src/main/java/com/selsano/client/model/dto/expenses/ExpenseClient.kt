/*
 * Groups a client name with the list of that client's booking times.
 */
package com.selsano.client.model.dto.expenses

data class ExpenseClient(
    val clientName: String,
    val clientBookings: List<ExpenseBookingTime>
)
