/*
 * Declares four plain constants with no fields, ordered as declared.
 */
package com.selsano.core.model.caregiver.consts.visit

enum class ShiftType {
    BEGINNING,
    MIDDLE,
    END,
    SINGLE
}
