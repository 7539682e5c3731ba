/*
 * Supplies a single empty-state row for the expenses list. The row shows the no-data view with a
 * fixed title and its message hidden. The row count is fixed at one whatever list is submitted, so
 * the strings that the diff callback compares never change what is displayed.
 */
package com.selsano.client.ui.expenses.adapters.rv

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.databinding.ExpenseItemNoDataBinding
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.ui.ext.getString

class NoExpensesAdapter: ListAdapter<String, NoExpensesAdapter.NoExpensesViewHolder>(
        object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return areItemsTheSame(oldItem, newItem)
            }
        }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoExpensesViewHolder {
        // viewType is ignored, so every holder gets the no-data layout.
        val view: View = parent.inflateRvView(R.layout.expense_item_no_data)
        return NoExpensesViewHolder(view)
    }

    // The adapter shows one row even when the submitted list is empty.
    override fun getItemCount(): Int = 1

    // Nothing depends on position or data, so all setup happens once, in the holder's init block.
    override fun onBindViewHolder(holder: NoExpensesViewHolder, position: Int) { }

    inner class NoExpensesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The view is filled once, when the holder is created, and rebinding never changes it.
            ExpenseItemNoDataBinding.bind(itemView).noDataView.run {
                root.isVisible = true
                title.text = getString(R.string.expenses_error_no_data)
                message.text = ""
                message.isVisible = false
            }
        }
    }
}
