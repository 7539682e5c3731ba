/*
 * Resolves an ExpenseCategory's _icon name to an ExpenseIcon, and never returns null.
 */
@file:JvmName("ExpenseIconKt")

package com.selsano.client.model.consts.expenses

import com.selsano.core.model.dto.auth.ExpenseCategory

/** returns [ExpenseIcon.DEFAULT] in case nothing found /*nonnull*/ */
val ExpenseCategory.icon: ExpenseIcon
    get() {
        // A null name skips the search. Otherwise the first constant whose name matches, ignoring
        // case, wins: "fuel" gives FUEL and "boat" gives DEFAULT.
        return this._icon?.let { categoryIconName ->
            ExpenseIcon.values().find { expenseIcon -> expenseIcon.name.equals(categoryIconName, true) }
                ?: ExpenseIcon.DEFAULT
        } ?: ExpenseIcon.DEFAULT
    }
