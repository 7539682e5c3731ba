/*
 * Names why a check-in or check-out is flagged: early, late or outside the fence.
 */
package com.selsano.core.model.caregiver.consts.booking

enum class CheckInOutReason {
    EARLY, LATE, OUT_OF_FENCE
}
