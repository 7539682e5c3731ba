/*
 * Shows each ExpenseCategory as a dropdown row with an icon and a localized label. The icon comes
 * from the category's ExpenseIcon mapping. The label is localized with the app locale, which is
 * read once when the adapter is built.
 */
package com.selsano.client.ui.expenses.adapters.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selsano.client.R
import com.selsano.client.databinding.ExpenseItemDropDownBinding
import com.selsano.client.ext.getAppropriateLocalization
import com.selsano.client.model.consts.expenses.ExpenseIcon
import com.selsano.client.model.consts.expenses.icon
import com.selsano.core.model.dto.auth.ExpenseCategory
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import java.util.Locale

/**
 * An [ArrayAdapter] for handling different types of Expense Types
 *
 */
class ExpenseTypesAdapter(context: Context) : ArrayAdapter<ExpenseCategory>(context, R.layout.expense_item_drop_down) {
    /**
     * The locale is read once at construction, so a later change of locale does not reach rows
     * bound by this adapter instance.
     */
    private val appLocale: Locale = LocalePreferences.getDefaultAppLocale()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.expense_item_drop_down, parent, false)
        val type = getItem(position)
        ExpenseItemDropDownBinding.bind(v).apply {
            // A null item leaves the previous icon and label of a recycled row in place.
            type?.let {
                val safeType: ExpenseIcon = type.icon
                icon.setImageResource(safeType.iconRes)
                label.text = type.category.getAppropriateLocalization(appLocale)
            }
        }
        return v
    }
}
