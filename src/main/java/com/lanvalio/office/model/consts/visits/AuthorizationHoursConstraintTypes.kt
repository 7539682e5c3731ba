/*
 * Names the kinds of limit an authorization can place on visit hours: units, shifts or hours
 * counted per period, units or hours per shift, or a day-of-week rule. Each entry holds two string
 * resources for a limit warning, one describing the constraint and one naming the unit its amounts
 * are counted in. Both are plain resource ids, so text is resolved only where a Context or
 * Resources is at hand. Entries are declared with named arguments, so the two ids cannot be
 * swapped by position.
 */
package com.lanvalio.office.model.consts.visits

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

enum class AuthorizationHoursConstraintTypes(
    @StringRes val constraintMessageRes: Int,
    @StringRes val unitRes: Int,
) {
    UNITS_PER_PERIOD(
        constraintMessageRes = R.string.authorization_limit_warning_constraint_units_per_period,
        unitRes = R.string.authorization_limit_warning_unit_units_per_period,
    ),

    SHIFTS_PER_PERIOD(
        constraintMessageRes = R.string.authorization_limit_warning_constraint_shifts_per_period,
        unitRes = R.string.authorization_limit_warning_unit_shifts_per_period,
    ),

    HOURS_PER_PERIOD(
        constraintMessageRes = R.string.authorization_limit_warning_constraint_hours_per_period,
        unitRes = R.string.authorization_limit_warning_unit_hours_per_shift,
    ),

    DAY_OF_WEEK(
        constraintMessageRes = R.string.authorization_limit_warning_constraint_day_of_week,
        unitRes = R.string.authorization_limit_warning_unit_day_of_week,
    ),

    UNITS_PER_SHIFT(
        constraintMessageRes = R.string.authorization_limit_warning_constraint_units_per_shift,
        unitRes = R.string.authorization_limit_warning_unit_units_per_shift,
    ),

    HOURS_PER_SHIFT(
        constraintMessageRes = R.string.authorization_limit_warning_constraint_hours_per_shift,
        unitRes = R.string.authorization_limit_warning_unit_hours_per_shift,
    );
}
