/*
 * Holds one paid-time-off request for a list: its balance type, requested and optional approved
 * amount, status, reason, desired pay date, and optional creation, admin and location details.
 */
package com.selsano.core.model.caregiver.data.pto

import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import java.time.LocalDate
import java.time.OffsetDateTime

data class PaidTimeListItemModel(
    val id: String,
    val payrollBalanceType: PayrollBalanceTypeModel,
    val amountRequested: Double,
    val amountApproved: Double?,
    val status: PTORequestStatus,
    val requestReason: String,
    val desiredPayDate: LocalDate,
    val createdAt: OffsetDateTime?,
    val adminNote: String?,
    val adminActionDate: OffsetDateTime?,
    val locationName: String?
)
