/*
 * Declares three plain constants with no fields, whose ordinals follow declaration order.
 */
package com.selsano.core.model.caregiver.consts.visit

enum class VisitProgressState {
    NOT_STARTED,
    CHECKED_IN,
    CHECKED_OUT;
}
