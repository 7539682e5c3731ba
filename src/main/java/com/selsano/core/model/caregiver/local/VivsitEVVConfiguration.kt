package com.selsano.core.model.caregiver.local

/**
 * EVV (Electronic Visit Verification) configuration for a specific visit.
 * Defines the rules and thresholds for check-in/check-out and tracking requirements.
 */
data class VivsitEVVConfiguration(
    /** Allowed threshold for checking in */
    val checkInAllowedThreshold: Int,

    /** Allowed threshold for checking out */
    val checkOutAllowedThreshold: Int,

    /** Early check-in threshold */
    val checkInEarlyThreshold: Int,

    /** Late check-in threshold */
    val checkInLateThreshold: Int,

    /** Early check-out threshold */
    val checkOutEarlyThreshold: Int,

    /** Late check-out threshold */
    val checkOutLateThreshold: Int,

    /** Whether GPS location is required at check-in */
    val requireLocationOnCheckIn: Boolean,

    /** Whether GPS location is required at check-out */
    val requireLocationOnCheckOut: Boolean,

    /** Radius within which check-in/out is allowed */
    val checkInOutRadius: Float,

    /** Whether GPS tracking is disabled during the visit */
    val disableGPSTracking: Boolean,

    /** Whether a client signature is required */
    val requiresClientSignature: Boolean,

    /** Whether a caregiver signature is required */
    val requiresCaregiverSignature: Boolean,

    /** Whether all tasks must be completed before check-out */
    val requireCompletedTasksOnCheckOut: Boolean
)
