/*
 * Defines three statuses a visit can have: filled, open, or canceled.
 */
package com.selsano.core.model.consts.visits

enum class VisitStatus {
    FILLED,
    OPEN,
    CANCELED
}
