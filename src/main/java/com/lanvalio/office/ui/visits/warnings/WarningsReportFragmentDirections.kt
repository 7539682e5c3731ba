/*
 * Builds the NavDirections for the actions that leave the warnings report screen, each pairing an
 * R.id action id with a Bundle of its arguments. Callers go through the companion factory
 * functions, because the per-action classes are private. The three global actions are delegated to
 * VisitEditingGraphDirections so they share that graph's definitions. Each read of an arguments
 * property builds a new Bundle from the data-class fields. Keys written here, such as "visitId"
 * and "isApproved", must match the argument names the destination screens read.
 */
package com.lanvalio.office.ui.visits.warnings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.VisitEditingGraphDirections
import com.lanvalio.office.model.consts.visits.VariantVisitState
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto.PayrollBalances
import java.io.Serializable
import java.time.LocalTime

/**
 * The private constructor keeps this holder from being instantiated, so it is used only through
 * its companion functions.
 */
class WarningsReportFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal visitId and isApproved compare equal.
   */
  private data class ActionWarningsReportFragmentToAuthorizationLimitViolationsDialog(
    public val visitId: String,
    public val isApproved: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_warningsReportFragment_to_authorizationLimitViolationsDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        result.putBoolean("isApproved", this.isApproved)
        return result
      }
  }

  private data class ActionWarningsReportFragmentToPayrollBalanceExceededWarningDialog(
    public val payrollBalanceDto: PayrollBalances
  ) : NavDirections {
    public override val actionId: Int = R.id.action_warningsReportFragment_to_payrollBalanceExceededWarningDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the storage method by checking the PayrollBalances class at run time. Parcelable
        // is tried first and Serializable is the fallback. Any other type makes reading arguments
        // throw UnsupportedOperationException, so the failure shows up when navigating, not when
        // the direction is created.
        if (Parcelable::class.java.isAssignableFrom(PayrollBalances::class.java)) {
          result.putParcelable("payrollBalanceDto", this.payrollBalanceDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayrollBalances::class.java)) {
          result.putSerializable("payrollBalanceDto", this.payrollBalanceDto as Serializable)
        } else {
          throw UnsupportedOperationException(PayrollBalances::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionWarningsReportFragmentToVariantVisitWarningDialog(
    public val visitId: String,
    public val variantVisitId: String,
    public val variantVisitState: VariantVisitState
  ) : NavDirections {
    public override val actionId: Int = R.id.action_warningsReportFragment_to_variantVisitWarningDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        result.putString("variantVisitId", this.variantVisitId)
        // Uses the same Parcelable-then-Serializable choice as above. An enum implements
        // Serializable, so an enum state would take the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(VariantVisitState::class.java)) {
          result.putParcelable("variantVisitState", this.variantVisitState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VariantVisitState::class.java)) {
          result.putSerializable("variantVisitState", this.variantVisitState as Serializable)
        } else {
          throw UnsupportedOperationException(VariantVisitState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionWarningsReportFragmentToAuthorizationLimitViolationsDialog(
      visitId: String,
      isApproved: Boolean
    ): NavDirections = ActionWarningsReportFragmentToAuthorizationLimitViolationsDialog(visitId,
        isApproved)

    /**
     * The returned direction keeps the DTO reference and flattens it into a Bundle only when
     * arguments is read.
     */
    public fun actionWarningsReportFragmentToPayrollBalanceExceededWarningDialog(payrollBalanceDto:
        PayrollBalances): NavDirections =
        ActionWarningsReportFragmentToPayrollBalanceExceededWarningDialog(payrollBalanceDto)

    public fun actionWarningsReportFragmentToVariantVisitWarningDialog(
      visitId: String,
      variantVisitId: String,
      variantVisitState: VariantVisitState
    ): NavDirections = ActionWarningsReportFragmentToVariantVisitWarningDialog(visitId,
        variantVisitId, variantVisitState)

    /**
     * time may be null and is passed through unchanged to the shared graph action.
     */
    public fun actionGlobalTimePickerDialog(
      label: String,
      time: LocalTime?,
      editType: String
    ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time, editType)

    public fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    /**
     * Forwards the same visitId and isCreateVisit pair that WarningsReportFragmentArgs carries to
     * the graph-wide edit reason dialog.
     */
    public fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean): NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
