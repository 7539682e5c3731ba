/*
 * Holds one emergency administration: the shared record fields plus a medication described inline
 * by name, strength, form, route and dosage, with its reason.
 */
package com.lanvalio.features.mar.model.dto.data

import com.selsano.core.model.caregiver.network.mar.FollowUp
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID

/**
 * Unlike the as-needed record, it has no medication id, outcome or approval fields.
 */
data class EmergencyAdministrationDto(
    override val id: UUID,
    override val readOnly: Boolean,
    var name: String?,
    var strength: String?,
    var form: String?,
    var route: String?,
    var dosage: String?,
    override var administeredTime: LocalTime?,
    override var administeredDate: LocalDate?,
    var reason: String?,
    override var comments: String?,
    val followUps: List<FollowUp>?,
) : AdministrationDto
