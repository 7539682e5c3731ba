/*
 * Holds one scheduled medication administration: its scheduled time, dose and instructions,
 * alongside the recorded outcome and any follow-ups.
 */
package com.lanvalio.features.mar.model.dto.data

import com.selsano.core.model.caregiver.network.mar.FollowUp
import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.dto.ui.MedicationTimesUiDto
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID

/**
 * Status, comments and the administered time and date are var, so the recorded result can change
 * on the same instance.
 */
data class ScheduledAdministrationDto(
    override val id: UUID,
    override val readOnly: Boolean,
    val medicationId: String,
    val administrationId: String,
    val scheduledDate: MedicationTimesUiDto,
    val dose: String,
    val instructions: String?,
    var status: AdministrationResult?,
    override var comments: String?,
    override var administeredTime: LocalTime?,
    override var administeredDate: LocalDate?,
    val followUps: List<FollowUp>?
) : AdministrationDto
