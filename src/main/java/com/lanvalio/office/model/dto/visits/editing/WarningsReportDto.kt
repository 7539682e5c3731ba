/*
 * Models the warnings of a visit-editing report as a sealed hierarchy, so a when over it can be
 * exhaustive. Each subclass hands the base constructor a fixed WarningReportViewHolderType, except
 * FormattedWarnings, which takes it from its caller. The base class adds an id and an approval
 * flag that live outside each subclass's data-class fields.
 */
package com.lanvalio.office.model.dto.visits.editing

import android.os.Parcelable
import com.lanvalio.office.model.consts.WarningReportViewHolderType
import com.lanvalio.office.model.consts.visits.VariantVisitState
import kotlinx.parcelize.Parcelize
import java.util.UUID

sealed class WarningsReportDto(val warningReportViewHolderType: WarningReportViewHolderType) {
    // Random per-instance id, not part of equals/hashCode of the subclasses
    val objectId : String = UUID.randomUUID().toString()
    /**
     * Mutable and starting false, it sits outside equals, hashCode and copy, so copy() yields an
     * unapproved warning with a fresh objectId.
     */
    var isApproved = false
    data class VisitConflict(val cgName : String,
                             val clientName : String,
                             val visitType : String,
                             val date : String,
                             val startTime : String,
                             val endTime : String) : WarningsReportDto(WarningReportViewHolderType.VISIT_CONFLICT)

    data class Overtime(val hours : Double,
                        val weeks : String,
                        val cost : Double,
                        val cgName: String,
                        val showCost : Boolean): WarningsReportDto(WarningReportViewHolderType.OVERTIME)

    /**
     * Parcelize writes only the primary constructor properties, so after unparcelling, objectId is
     * regenerated and isApproved is false again.
     */
    @Parcelize
    data class PayrollBalances(val cgName: String,
                               val type : String,
                               val originalLimit :  Double,
                               val proposedChangeHours : Double,
                               val allowPayrollBalancesToBeExceeded: Boolean): WarningsReportDto(
        WarningReportViewHolderType.PAYROLL_BALANCE), Parcelable

    /**
     * Unlike isApproved, this var variantVisitState is a constructor property, so it takes part in
     * equals, hashCode and copy.
     */
    data class VariantVisit(val visitType : String,
                            val caregiverName : String?,
                            val date : String,
                            val startTime : String,
                            val endTime : String,
                            val variantVisitId : String,
                            var variantVisitState : VariantVisitState)
        : WarningsReportDto(WarningReportViewHolderType.ORPHANED_VISIT)

    data class AuthorizationLimit(val violatedRulesCount : Int,
                                  val clientName : String,
                                  val visitType: String) : WarningsReportDto(WarningReportViewHolderType.AUTHORIZATION_VIOLATION)

    /**
     * The type comes from the caller, so one class can carry any WarningReportViewHolderType.
     */
    data class FormattedWarnings(val id: String, val title: String, val description: String, private val _warningTypes: WarningReportViewHolderType): WarningsReportDto(_warningTypes)
}
