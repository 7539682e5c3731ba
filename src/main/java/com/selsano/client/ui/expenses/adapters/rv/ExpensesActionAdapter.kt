package com.selsano.client.ui.expenses.adapters.rv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.databinding.ExpenseItemActionBinding
import com.selsano.client.model.dto.expenses.ExpensesActionUiState
import com.selsano.client.util.ext.inflateRvView

/**
 * An [androidx.recyclerview.widget.RecyclerView.Adapter] for handling a list of Expense Actions
 *
 */
class ExpensesActionAdapter(
    private val onAction: () -> Unit,
) : ListAdapter<ExpensesActionUiState, ExpensesActionAdapter.ExpensesSectionViewHolder>(object :
    DiffUtil.ItemCallback<ExpensesActionUiState>() {
    /**
     * Identity is full equality, so a change to the label or the outline is treated as a different
     * item and replaced, not updated in place.
     */
    override fun areItemsTheSame(
        oldItem: ExpensesActionUiState,
        newItem: ExpensesActionUiState,
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ExpensesActionUiState,
        newItem: ExpensesActionUiState,
    ): Boolean = oldItem == newItem
}) {

    // Each mode replaces the whole list with a single button. Switching modes lets DiffUtil swap
    // that one row.
    fun addExpenseActionMode() {
        submitList(
            arrayListOf(
                ExpensesActionUiState(
                    labelRes = R.string.expense_action_add_expense,
                    isOutlined = true
                )
            )
        )
    }

    fun expenseHistoryMode() {
        submitList(
            arrayListOf(
                ExpensesActionUiState(
                    labelRes = R.string.expense_action_history,
                    isOutlined = false
                )
            )
        )
    }

    //region
//===================================== Lifecycle Methods & Overriding Functions =============================================
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpensesSectionViewHolder {
        // The view type is the layout resource id, so it is inflated directly.
        return ExpensesSectionViewHolder(parent.inflateRvView(viewType))
    }

    override fun onBindViewHolder(holder: ExpensesSectionViewHolder, position: Int) {
        holder.bindView(currentList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares this layout, and the id doubles as the view type.
        return R.layout.expense_item_action
    }
//===================================== Lifecycle Methods & Overriding Functions =============================================
//endregion

    //region
//===================================== Inner Class (ExpensesSectionViewHolder) =============================================
    /**
     * A [androidx.recyclerview.widget.RecyclerView.ViewHolder] for holding the view of each Expense Action Item
     * @param itemView The [View] which is bound to [ExpensesSectionViewHolder]
     */
    inner class ExpensesSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val defaultStrokeWidth = ExpenseItemActionBinding.bind(itemView).action.strokeWidth
        private val defaultTextColors = ExpenseItemActionBinding.bind(itemView).action.textColors
        private val defaultIconTint = ExpenseItemActionBinding.bind(itemView).action.iconTint

        /**
         * Bind the [ExpensesActionUiState] element with the item's view
         *
         * @param item An [ExpensesActionUiState] object passed from [ExpensesActionAdapter]
         */
        fun bindView(item: ExpensesActionUiState) {
            // The binding is looked up again on every bind instead of being kept in the holder.
            val b = ExpenseItemActionBinding.bind(itemView)

            b.action.apply {

                // Stroke, text color and icon tint change only for outlined items. The other state
                // restores the values the view was inflated with.
                if (item.isOutlined) {
                    b.action.apply {
                        setStrokeWidthResource(com.selsano.client.mpluscare.R.dimen.dp1)
                        setTextColor(context.getColor(com.selsano.client.mpluscare.R.color.maven_blue))
                        setIconTintResource(com.selsano.client.mpluscare.R.color.maven_blue)
                    }
                } else {
                    strokeWidth = defaultStrokeWidth
                    setTextColor(defaultTextColors)
                    iconTint = defaultIconTint
                }

                setText(item.labelRes)


                setOnClickListener {
                    // The callback receives no item, so the caller decides the action from the
                    // mode it last set.
                    onAction()
                }
            }


        }
    }
//===================================== Inner Class (ExpensesSectionViewHolder) =============================================
//endregion

}
