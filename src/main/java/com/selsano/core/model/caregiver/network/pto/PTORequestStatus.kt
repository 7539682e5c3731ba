package com.selsano.core.model.caregiver.network.pto

/**
 * PTO request status enum
 */
enum class PTORequestStatus {
    /**
     * Renaming a constant changes its name(); reordering changes its ordinal().
     */
    PENDING,
    APPROVED,
    REJECTED,
    CANCELLED
}
