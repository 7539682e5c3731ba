/*
 * Two error kinds an availability dialog can report: failed save validation or an unsaved state.
 */
package com.selsano.client.model.consts.availability

enum class AvailabilityDialogError {
    SAVE_VALIDATION_ERROR,
    UNSAVED_ERROR
}
