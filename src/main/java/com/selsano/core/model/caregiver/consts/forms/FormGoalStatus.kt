/*
 * States a form goal moves through, from upcoming to met, not met or overdue.
 */
package com.selsano.core.model.caregiver.consts.forms

enum class FormGoalStatus {
    UPCOMING,
    MET,
    NOT_MET,
    IN_PROGRESS,
    OVERDUE
}
