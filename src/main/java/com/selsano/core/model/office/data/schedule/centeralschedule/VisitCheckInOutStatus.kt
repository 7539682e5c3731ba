/*
 * Four timing states for a check-in or check-out; ordinal and compareTo follow declaration order,
 * so reordering changes them.
 */
package com.selsano.core.model.office.data.schedule.centeralschedule

enum class VisitCheckInOutStatus {
    EARLY,
    ON_TIME,
    LATE,
    MISSING
}
