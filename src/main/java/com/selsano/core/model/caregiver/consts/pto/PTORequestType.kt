/*
 * Declares two constants, each carrying one fixed path string in deeplinkingPath.
 */
package com.selsano.core.model.caregiver.consts.pto

enum class PTORequestType(val deeplinkingPath: String) {
    UNAVAILABILITY("time-off-request"),
    PAY("pay-request");
}
