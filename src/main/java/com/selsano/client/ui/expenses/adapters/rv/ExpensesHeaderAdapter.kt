/*
 * Shows a header row in a RecyclerView for expense totals. Each ExpensesAmount in the submitted
 * list becomes one row with approved, rejected and pending amount chips, a collapsible panel that
 * explains each status, and an add-expense button. onCreateViewHolder inflates the layout id that
 * getItemViewType returns, and bindView refills every part of the row on each bind. All holders
 * share one locale and one amount formatter, both created once per adapter. The add button
 * forwards clicks to the callback passed to the constructor.
 */
package com.selsano.client.ui.expenses.adapters.rv

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.databinding.ExpenseItemAmountBinding
import com.selsano.client.databinding.ExpenseItemHeaderBinding
import com.selsano.client.databinding.ItemExpensesHowItWorksBinding
import com.selsano.client.model.consts.expenses.ExpenseStatus
import com.selsano.client.model.consts.expenses.ExpenseStatus.APPROVED
import com.selsano.client.model.consts.expenses.ExpenseStatus.CANCELLED
import com.selsano.client.model.consts.expenses.ExpenseStatus.DENIED
import com.selsano.client.model.consts.expenses.ExpenseStatus.PENDING
import com.selsano.client.model.consts.expenses.ExpenseStatus.PROCESSED
import com.selsano.client.model.dto.expenses.ExpensesAmount
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.getString
import com.selsano.core.ui.ext.rotate
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ExpensesHeaderAdapter(
        private val onAddExpenseAction: () -> Unit) : ListAdapter<ExpensesAmount, ExpensesHeaderAdapter.ExpensesSectionViewHolder>(
        object : DiffUtil.ItemCallback<ExpensesAmount>() {
            /**
             * Items have no id, so an item's identity is its three totals. If any total changes,
             * DiffUtil treats the row as removed and a new one inserted rather than as changed.
             */
            override fun areItemsTheSame(oldItem: ExpensesAmount, newItem: ExpensesAmount): Boolean {
                return oldItem.totalApproved == newItem.totalApproved &&
                        oldItem.totalPending == newItem.totalPending &&
                        oldItem.totalRejected == newItem.totalRejected
            }

            /**
             * Content equality uses the same three-total comparison. Two items that match as items
             * therefore never report a content change.
             */
            override fun areContentsTheSame(oldItem: ExpensesAmount, newItem: ExpensesAmount): Boolean {
                return areItemsTheSame(oldItem, newItem)
            }
        }) {

    // The locale is read once, when the adapter is constructed, and this instance keeps it from
    // then on.
    private val appLocale: Locale = LocalePreferences.getDefaultAppLocale()
    // The formatter always shows exactly two decimals with locale grouping. For example, 1234.5
    // formats as 1,234.50 in an English locale.
    private val amountFormatter: NumberFormat = DecimalFormat.getInstance(appLocale).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpensesSectionViewHolder {
        // viewType is the layout id from getItemViewType, so the header layout is the only layout
        // inflated.
        val view: View = parent.inflateRvView(viewType)
        return ExpensesSectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExpensesSectionViewHolder, position: Int) {
        currentList[position].apply {
            holder.bindView(this)
        }
    }

    // Returning a layout resource id as the view type lets onCreateViewHolder inflate it directly.
    override fun getItemViewType(position: Int): Int {
        return R.layout.expense_item_header
    }

    inner class ExpensesSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ExpenseItemHeaderBinding.bind(itemView)

        /**
         * This runs on every bind, so the policy listeners and the add-button listener are
         * reassigned each time. The open or closed state of the policy panel is held in the view
         * and is not reset here.
         */
        fun bindView(expensesAmount: ExpensesAmount) {
            initPolicy()
            binding.apply {
                completedAmount.initExpensesAmounts(expensesAmount.totalApproved, APPROVED)
                divider1.isVisible = pendingAmount.root.isVisible
                rejectedAmount.initExpensesAmounts(expensesAmount.totalRejected, DENIED)
                divider2.isVisible = completedAmount.root.isVisible
                pendingAmount.initExpensesAmounts(expensesAmount.totalPending, PENDING)
                addExpense.setOnClickListener { onAddExpenseAction() }
            }
        }

        private fun ExpenseItemAmountBinding.initExpensesAmounts(amount: Double, status: ExpenseStatus) {
            // A zero or negative total hides the whole chip. For example, totalRejected = 0.0
            // hides rejectedAmount.
            root.isVisible = (amount > 0)
            val tintStateList = ColorStateList.valueOf(getColor(status.tintRes))
            val amountString = amountFormatter.format(amount)
            // The formatted number is inserted into the expense_currency string template, so that
            // resource decides the rest of the displayed text.
            info.text = String.format(getString(R.string.expense_currency), amountString)
            info.backgroundTintList = tintStateList
            icon.setImageResource(status.iconResAlt)
        }

        private fun initPolicy() {
            binding.policy.apply {
                container.setOnClickListener {
                    // Each click flips the panel. The arrow turns to 90 degrees when the panel
                    // opens and back to 0 when it closes.
                    statusContainer.isVisible = !statusContainer.isVisible
                    val rotation = if (statusContainer.isVisible) 90f else 0f
                    collapse.rotate(rotation, !statusContainer.isVisible)
                }

                // There is one explanation card for each of five statuses, and each card takes its
                // colour, label, icon and message from its status's resources.
                approvedStatus.initHowItWorksItem(APPROVED)
                processedStatus.initHowItWorksItem(PROCESSED)
                pendingStatus.initHowItWorksItem(PENDING)
                cancelledStatus.initHowItWorksItem(CANCELLED)
                declinedStatus.initHowItWorksItem(DENIED)
            }

        }

        private fun ItemExpensesHowItWorksBinding.initHowItWorksItem(expenseStatus: ExpenseStatus) {
            val tintColor = getColor(expenseStatus.tintRes)
            // The card background is the status tint at alpha 0x37 (55 of 255), a faint form of
            // the solid colour used on the status chip.
            val backgroundTintColor = ColorUtils.setAlphaComponent(tintColor, 0x37)

            status.apply {
                setText(expenseStatus.labelRes)
                setBackgroundColor(tintColor)
                setIconResource(expenseStatus.iconRes)
            }

            message.setText(expenseStatus.howItWorksMsg)
            root.setCardBackgroundColor(backgroundTintColor)
        }
    }
}
