/*
 * Marks a visit as a single occurrence or one of many.
 */
package com.lanvalio.office.model.consts.visits

enum class VisitRecurringType {
    SINGLE,
    MULTI
}
