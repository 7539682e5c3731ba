/*
 * Holds two nullable ids that point to the next and previous Vivsit.
 */
package com.selsano.core.model.caregiver.local

data class VivsitContiguousVisitInfo(
    val nextVisitId: String?,
    val previousVisitId: String?,
)
