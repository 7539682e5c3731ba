/*
 * Five colour statuses that tag the EVV times and approved durations defined below.
 */
package com.selsano.core.model.office.data.schedule

enum class EVVColorStatus {
    DANGER,
    WARNING,
    SUCCESS,
    NONE,
    UNKNOWN
}
