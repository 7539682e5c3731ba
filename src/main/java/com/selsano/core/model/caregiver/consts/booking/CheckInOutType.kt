/*
 * Tells which direction of a booking check is meant: in or out.
 */
package com.selsano.core.model.caregiver.consts.booking

enum class CheckInOutType {
    CHECK_IN,
    CHECK_OUT
}
