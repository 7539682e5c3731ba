/*
 * Holds one paid-time request for the caregiver, with its balance type as a nested entity that
 * PTOTypeConverter can turn to and from JSON. The approved amount, creation time, admin note and
 * admin action date may be null.
 */
package com.lanvalio.core.database.room.models.caregiver

import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import java.time.LocalDate
import java.time.OffsetDateTime

data class PTOPaidTimeEntity(
    val id: String,
    val payrollBalanceType: PayrollBalanceTypeEntity,
    val amountRequested: Double,
    val amountApproved: Double?,
    val status: PTORequestStatus,
    val locationName: String?,
    val requestReason: String,
    val desiredPayDate: LocalDate,
    val createdAt: OffsetDateTime?,
    val adminNote: String?,
    val adminActionDate: OffsetDateTime?
)
