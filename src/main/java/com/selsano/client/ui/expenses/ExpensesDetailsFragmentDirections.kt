/*
 * Provides the navigation action from the expense details screen to the image source dialog; it
 * carries no arguments, and the private constructor blocks instances.
 */
package com.selsano.client.ui.expenses

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.client.R

class ExpensesDetailsFragmentDirections private constructor() {
    companion object {
        fun actionExpensesDetailsFragmentToImageSourceDialogFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_expensesDetailsFragment_to_imageSourceDialogFragment)
    }
}
