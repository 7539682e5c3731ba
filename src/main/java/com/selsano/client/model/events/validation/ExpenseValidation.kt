/*
 * Validation failures for the expense form, one singleton per field; each uses the default
 * required-field error string resource.
 */
package com.selsano.client.model.events.validation

import androidx.annotation.StringRes
import com.selsano.client.R

sealed class ExpenseValidation(@StringRes val errorRes: Int = R.string.error_field_required) {
    object Date : ExpenseValidation()
    object Time : ExpenseValidation()
    object Category : ExpenseValidation()
    object Amount : ExpenseValidation()
    object Client : ExpenseValidation()
    object Rate : ExpenseValidation()

}
