/*
 * Turns a warnings report into the list of localized warning strings shown by the violations
 * dialog. generateUi walks report items, then their violations, then each violation's periods, and
 * flattens the result into one list with at most one string per period. A period whose constraint
 * type matches no AuthorizationHoursConstraintTypes entry by name is logged and skipped.
 * Day-of-week periods list the allowed day names, and every other type formats its constraint
 * label, new amount and unit from string resources.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization

import android.content.Context
import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.consts.visits.AuthorizationHoursConstraintTypes
import core.common.logger.appLogger
import java.time.DayOfWeek
import java.time.format.TextStyle

class AuthorizationLimitViolationsUIFactory(private val context: Context) {
    /**
     * Read once at construction, so day names use the locale in effect when the factory was
     * created.
     */
    private val appLocale = LocalePreferences.getDefaultAppLocale()

    companion object {
        private val TAG = "AuthorizationLimitViolationsUIFactory"
    }

    /**
     * Returns null, not an empty list, when the report or any link down to reportItems is null.
     * Callers must handle both results.
     */
    fun generateUi(warningsReport: WarningsReport?) =
        warningsReport?.authorizationHoursReport?.reportItems?.flatMap {
            it.violations.flatMap { violationItem ->
                violationItem.periods.mapNotNull { periodItem ->
                    val constraintType = AuthorizationHoursConstraintTypes.entries.find { type ->
                        type.name == periodItem.constraintType
                    } ?: run {
                        appLogger.e(TAG, "received a null constraint type")
                        return@mapNotNull null
                    }

                    // Day-of-week periods name the item's client instead of an amount. They yield
                    // null, and so no string, when the allowed list is null or empty or none of
                    // its values maps to a day.
                    if (constraintType == AuthorizationHoursConstraintTypes.DAY_OF_WEEK) {
                        val daysOfWeek = periodItem.allowedDaysOfWeek ?: mutableListOf()
                        val clientName = it.clientName

                        if (daysOfWeek.isNotEmpty()) {
                            // allowed days are zero-based, DayOfWeek values start at 1
                            val daysOfWeekList = daysOfWeek.mapNotNull { day ->
                                DayOfWeek.entries.find { dayOfWeek ->
                                    dayOfWeek.value == day + 1
                                }?.getDisplayName(TextStyle.FULL, appLocale)
                            }

                            // Allowed values outside 0 to 6 find no DayOfWeek and are dropped, so
                            // the list can end up empty even when the input was not.
                            if (daysOfWeekList.isEmpty()) {
                                null
                            } else if (daysOfWeekList.size == 1) {
                                context.getString(
                                    R.string.authorization_limit_warning_message_day_of_week,
                                    clientName, daysOfWeekList.joinToString(separator = ", ")
                                )
                            } else {
                                // With several days, all but the last are comma-joined and the
                                // last is passed separately. For example, allowed days [0, 2] in
                                // an English locale become Monday and Wednesday, giving keyValue
                                // "Monday" and a last value of "Wednesday".
                                val keyValue = daysOfWeekList.subList(0, daysOfWeekList.size - 1)
                                    .joinToString(separator = ", ")
                                context.getString(
                                    R.string.authorization_limit_warning_message_days_of_week_multiple,
                                    clientName, keyValue, daysOfWeekList.last()
                                )
                            }
                        } else null
                    } else {
                        // A missing amount is only logged. The period is still formatted into a
                        // message.
                        if (periodItem.newAmount == null) {
                            appLogger.e(
                                TAG,
                                "New amount is required but received null instead.. visit type: ${violationItem.bookingType} $constraintType"
                            )
                        }
                        context.getString(
                            R.string.authorization_limit_warning_message,
                            context.getString(constraintType.constraintMessageRes),
                            periodItem.newAmount.toString(),
                            context.getString(constraintType.unitRes)
                        )
                    }
                }
            }
        }

}
