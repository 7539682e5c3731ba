/*
 * Validation result whose constants are lowercase, so their names are lowercase text.
 */
package com.selsano.core.model.caregiver.consts.booking

enum class CheckInOutValidationStatus {
    success,error
}
