/*
 * Assigns an icon drawable to each kind of warning report row.
 */
package com.lanvalio.office.model.consts

import androidx.annotation.DrawableRes
import com.selsano.core.designsystem.R

/**
 * Icons are not unique: OVERTIME, AUTHORIZATION_VIOLATION and ORPHANED_VISIT share one drawable,
 * so code cannot tell a row's type from its icon id.
 */
enum class WarningReportViewHolderType(@DrawableRes val iconResId: Int) {
    OVERTIME(R.drawable.fa_alarm_exclamation_solid),
    AUTHORIZATION_VIOLATION(R.drawable.fa_alarm_exclamation_solid),
    VISIT_CONFLICT(R.drawable.fa_calendar_xmark_solid),
    PAYROLL_BALANCE(R.drawable.fa_piggy_bank_solid),
    ORPHANED_VISIT(R.drawable.fa_alarm_exclamation_solid),
    VACATION_REQUEST_CONFLICT(R.drawable.fa_calendar_exclamation_solid)
}
