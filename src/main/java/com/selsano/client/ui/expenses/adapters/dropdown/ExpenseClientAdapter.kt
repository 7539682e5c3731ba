/*
 * Fills each dropdown row with the client name of its ExpenseClient and hides the row's icon,
 * reusing the recycled row view when the list passes one in.
 */
package com.selsano.client.ui.expenses.adapters.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selsano.client.R
import com.selsano.client.databinding.ExpenseItemDropDownBinding
import com.selsano.client.model.dto.expenses.ExpenseClient

class ExpenseClientAdapter(context: Context) : ArrayAdapter<ExpenseClient>(context, R.layout.expense_item_drop_down) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated only when no recycled view is given, and it is not attached to
        // parent because the list adds it itself.
        val v = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.expense_item_drop_down, parent, false)
        val item = getItem(position)
        ExpenseItemDropDownBinding.bind(v).apply {
            item?.let {
                icon.visibility = View.GONE
                label.text = it.clientName
            }
        }
        return v
    }
}
