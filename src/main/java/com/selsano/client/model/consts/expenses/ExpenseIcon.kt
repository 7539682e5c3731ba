/*
 * Ties each expense icon key to a drawable. The ExpenseCategory.icon lookup matches the constant
 * names, ignoring case, against a category's icon name, so renaming a constant changes which
 * categories resolve to it.
 */
package com.selsano.client.model.consts.expenses

import androidx.annotation.DrawableRes
import com.selsano.client.R

enum class ExpenseIcon(@DrawableRes val iconRes: Int) {

    /**
     * Returned by ExpenseCategory.icon when the category has no icon name or the name matches no
     * constant.
     */
    DEFAULT(R.drawable.ic_expenses),

    // mapped names to existing icons
    GROCERIES(R.drawable.ic_expense_type_shopping),
    FUEL(R.drawable.ic_expense_type_fuel),
    PUBLIC_TRANSPORTATION(R.drawable.ic_expense_type_transportation),
    PARKING(R.drawable.ic_expense_type_parking),
    HOLIDAY(R.drawable.ic_expense_type_holiday),
    CAREGIVER_SUPPLY(R.drawable.ic_expense_type_ppe),
    FOOD(R.drawable.ic_expense_type_restaurant),
    HOUSE_SUPPLIES(R.drawable.ic_expense_type_house_supplies),
    MED_SUPPLIES(R.drawable.ic_expense_type_medication),
    ADJUSTMENT(R.drawable.ic_expense_type_adjustment),
    MISC(R.drawable.ic_expense_type_misc),
}
