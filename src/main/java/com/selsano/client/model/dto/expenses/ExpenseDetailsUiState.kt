/*
 * Models the expense details screen as a closed set of states, one per section: formatted date,
 * picker dates, times, clients, categories, amount, rate and images. Being sealed, it lets a
 * `when` over these states cover every case without an else branch.
 */
package com.selsano.client.model.dto.expenses

import com.selsano.core.model.dto.auth.ExpenseCategory
import java.time.LocalDateTime

sealed class ExpenseDetailsUiState {
    data class Date(val formattedDate: String) : ExpenseDetailsUiState()
    data class DatePicker(val bookingDates: List<LocalDateTime>) : ExpenseDetailsUiState()
    data class Time(val bookingTimes: List<ExpenseBookingTime>) : ExpenseDetailsUiState()
    data class Client(val clients: List<ExpenseClient>) : ExpenseDetailsUiState()
    data class Category(
        val categories: List<ExpenseCategory>,
        val selectedCategory: ExpenseCategory?,
    ) : ExpenseDetailsUiState()

    /**
     * isDuration defaults to false, so AmountField(5.0) equals AmountField(5.0, false) under data
     * class equality.
     */
    data class AmountField(val amount: Double, val isDuration: Boolean = false) :
        ExpenseDetailsUiState()

    data class RateField(val rate: Double) : ExpenseDetailsUiState()

    // Not a subtype of ExpenseDetailsUiState; only grouped here.
    data class TotalField(val total: Double, val currency: String)
    data class Images(val images: List<ExpenseImage>) : ExpenseDetailsUiState()
}
