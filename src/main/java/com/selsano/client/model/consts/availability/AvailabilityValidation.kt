/*
 * Three-way validation result in which UNMODIFIED is kept apart from both valid and invalid.
 */
package com.selsano.client.model.consts.availability

enum class AvailabilityValidation {
    VALID,
    INVALID,
    UNMODIFIED
}
