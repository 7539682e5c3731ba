/*
 * Holds one as-needed administration: the shared record fields plus the medication id it refers
 * to, the dosage, the reason, a call outcome and approval details.
 */
package com.lanvalio.features.mar.model.dto.data

import com.selsano.core.model.caregiver.network.mar.FollowUp
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID

/**
 * As a data class, equals and hashCode read the mutable vars too, so editing one changes its hash.
 */
data class AsNeededAdministrationDto(
    override val id: UUID,
    override val readOnly: Boolean,
    val medicationId: String,
    override var administeredTime: LocalTime?,
    override var administeredDate: LocalDate?,
    var dosage: String?,
    var reason: String?,
    override var comments: String?,
    var outcome: CallOutcomeOption?,
    var approverName: String?,
    var approvalNotes: String?,
    val followUps: List<FollowUp>?,
) : AdministrationDto
