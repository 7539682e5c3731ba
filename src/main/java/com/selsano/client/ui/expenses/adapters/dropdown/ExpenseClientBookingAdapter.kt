/*
 * Shows each ExpenseBookingTime as a dropdown row with its formatted time and the icon hidden.
 * When the list passes a recycled row it is reused, and the binding is made on it.
 */
package com.selsano.client.ui.expenses.adapters.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selsano.client.R
import com.selsano.client.databinding.ExpenseItemDropDownBinding
import com.selsano.client.model.dto.expenses.ExpenseBookingTime

/**
 * An [ArrayAdapter] for handling an Expense Client Booking Times
 *
 */
class ExpenseClientBookingAdapter(context: Context) :
    ArrayAdapter<ExpenseBookingTime>(context, R.layout.expense_item_drop_down)
{
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.expense_item_drop_down, parent, false)
        val binding = ExpenseItemDropDownBinding.bind(v)

        // When getItem returns null the row is returned without being bound, so a recycled row
        // keeps the label it showed before.
        getItem(position)?.let { booking ->
            binding.apply {
                icon.visibility = View.GONE
                label.text = booking.formattedTime
            }
        }

        return v
    }
}
