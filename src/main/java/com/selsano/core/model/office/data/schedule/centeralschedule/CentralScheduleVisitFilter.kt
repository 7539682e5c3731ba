/*
 * Enumerates five filter categories for central schedule visits.
 */
package com.selsano.core.model.office.data.schedule.centeralschedule

enum class CentralScheduleVisitFilter {
    FILLED,
    OPEN,
    CANCELLED,
    MISSED_CHECK_IN,
    MISSED_CHECK_OUT
}
