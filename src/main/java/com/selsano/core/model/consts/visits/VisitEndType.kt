/*
 * Defines two end modes: never ending, or ending on a date.
 */
package com.selsano.core.model.consts.visits

enum class VisitEndType {
    NEVER,
    DATE
}
