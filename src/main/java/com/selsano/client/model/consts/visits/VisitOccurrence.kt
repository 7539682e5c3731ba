/*
 * Names the ways a visit can repeat, with OTHER for patterns not listed.
 */
package com.selsano.client.model.consts.visits

enum class VisitOccurrence {
    DAILY,
    WEEKLY,
    ONETIME,
    WEEKDAYS,
    WEEKENDS,
    MONTHLY_BY_DATE,
    MONTHLY_BY_WEEK_BY_DAY,
    OTHER;

    companion object {
        /**
         * Looks for an exact, case-sensitive name match. Unlike valueOf, it returns null instead
         * of throwing, so "daily" yields null.
         */
        fun getVisitOccurrence(occurrence: String): VisitOccurrence? {
            for (entry in VisitOccurrence.entries) if (entry.name == occurrence) return entry
            return null
        }
    }
}
