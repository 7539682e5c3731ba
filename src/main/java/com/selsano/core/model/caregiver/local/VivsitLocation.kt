package com.selsano.core.model.caregiver.local

/**
 * Represents a geographic location.
 */
data class VivsitLocation(
    /** Human-readable formatted address */
    val formatted: String,

    /** GPS latitude coordinate */
    val latitude: Double,

    /** GPS longitude coordinate */
    val longitude: Double
)
