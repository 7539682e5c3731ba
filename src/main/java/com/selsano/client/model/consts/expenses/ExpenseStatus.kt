/*
 * Gives each of the five expense statuses a label, two icon variants, a tint color and an
 * explanatory message, all as resource ids. The tint colors come from the mpluscare R class. The
 * strings and drawables come from the client R class. The companion folds the statuses into three
 * for amount display.
 */
package com.selsano.client.model.consts.expenses

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selsano.client.R

/**
 * iconRes and iconResAlt are two drawable choices per status; PENDING and CANCELLED use the same
 * drawable for both.
 */
enum class ExpenseStatus(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val iconResAlt: Int,
    @ColorRes val tintRes: Int,
    @StringRes val howItWorksMsg: Int,
) {
    PENDING(
        R.string.expense_status_pending,
        R.drawable.ic_expense_status_pending,
        R.drawable.ic_expense_status_pending,
        com.selsano.client.mpluscare.R.color.bismark,
        R.string.expense_how_it_works_status_pending_message
    ),
    /**
     * APPROVED and PROCESSED share their icons and tint and differ only in label and message.
     */
    APPROVED(
        R.string.expense_status_approved,
        R.drawable.ic_expense_status_confirmed,
        R.drawable.ic_expense_status_confirmed_alt,
        com.selsano.client.mpluscare.R.color.apple,
        R.string.expense_how_it_works_status_approved_message
    ),
    PROCESSED(
        R.string.expense_status_processed,
        R.drawable.ic_expense_status_confirmed,
        R.drawable.ic_expense_status_confirmed_alt,
        com.selsano.client.mpluscare.R.color.apple,
        R.string.expense_how_it_works_status_processed_message
    ),
    DENIED(
        R.string.expense_status_denied,
        R.drawable.ic_expense_status_declined,
        R.drawable.ic_expense_status_declined_alt,
        com.selsano.client.mpluscare.R.color.cinnabar,
        R.string.expense_how_it_works_status_declined_message
    ),
    CANCELLED(
        R.string.expense_status_cancelled,
        R.drawable.ic_expense_status_cancelled,
        R.drawable.ic_expense_status_cancelled,
        com.selsano.client.mpluscare.R.color.crusta,
        R.string.expense_how_it_works_status_cancelled_message
    );

    companion object {

        /**
         * Maps five statuses onto three: PROCESSED shows as APPROVED and CANCELLED as DENIED. A
         * cancelled expense's amount therefore takes DENIED's declined icon and cinnabar tint. The
         * when has no else, so adding a constant breaks compilation until it gets a branch here.
         */
        fun getStatusForAmountUi(expenseStatus: ExpenseStatus): ExpenseStatus {
            return when (expenseStatus) {
                PENDING -> PENDING
                APPROVED, PROCESSED -> APPROVED
                DENIED, CANCELLED -> DENIED
            }
        }
    }
}
