/*
 * Immutable record for one Vivsit, combining client, time and location details, progress status,
 * signature flags, task counts and neighbour links.
 */
package com.selsano.core.model.caregiver.local

import com.selsano.core.model.caregiver.consts.visit.VisitProgressState

/**
 * completedTaskCount and totalTaskCount are independent Ints, so nothing here keeps completed
 * within total or either non-negative.
 */
data class Vivsit(
    val id: String,
    val clientInfo: VivsitClientInfo,
    val displayName: String,
    val type: String,
    val timeInfo: VivsitTimeInfo,
    val primaryLocation: VivsitLocation,
    val otherLocations: List<VivsitLocation>,
    val status: VisitProgressState,
    val visitInstructions: String?,
    val hasClientSignature: Boolean,
    val hasCaregiverSignature: Boolean,
    val completedTaskCount: Int,
    val totalTaskCount: Int,
    val contiguousVisitInfo: VivsitContiguousVisitInfo,
    val evvConfiguration: VivsitEVVConfiguration,
)
