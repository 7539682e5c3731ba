/*
 * Mutable early and late limits for check-in and check-out, preset to defaults that callers can
 * overwrite.
 */
package com.selsano.client.model.dto.booking

class CheckInOutLateThresholds {
    var checkOutLate: Long = 20
    var checkOutEarly: Long = 30
    var checkInLate: Long = 5
    var checkInEarly: Long = 30
}
