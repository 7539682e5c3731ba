/*
 * Lists the spans authorization hours can cover, from a date range down to a single day.
 */
package com.lanvalio.office.model.consts.visits

enum class AuthorizationHoursPeriod {
    DATE_RANGE,
    YEARLY,
    MONTHLY,
    BI_WEEKLY,
    WEEKLY,
    DAY,
}
