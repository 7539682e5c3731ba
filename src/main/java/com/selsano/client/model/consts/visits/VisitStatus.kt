/*
 * Lists the outcomes a visit can reach, such as filled by another or no longer available.
 */
package com.selsano.client.model.consts.visits

enum class VisitStatus {
    ADDED_TO_SCHEDULE,
    FILLED_BY_OTHER,
    NO_LONGER_AVAILABLE,
    TIME_SINCE
}
