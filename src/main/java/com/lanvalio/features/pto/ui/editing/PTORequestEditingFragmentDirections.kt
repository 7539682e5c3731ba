/*
 * Builds the NavDirections for each navigation action that starts at the PTO request editing
 * screen. Actions with arguments use private data classes whose arguments getter builds a new
 * Bundle on every access. Those Bundles use the keys that the destinations read back, such as the
 * ones PTORequestEditingFragmentArgs.fromBundle expects. Actions without arguments return
 * ActionOnlyNavDirections, which carries only the action id. The private constructor leaves the
 * companion factories as the only way to obtain directions.
 */
package com.lanvalio.features.pto.ui.editing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvalio.features.pto.R

class PTORequestEditingFragmentDirections private constructor() {
    /**
     * Carries one possibly null locationId; putString stores a null value under the key instead of
     * leaving the key out.
     */
    private data class ActionPTORequestEditingFragmentToPTOLocationEditingDialog(
        val locationId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_PTORequestEditingFragment_to_PTOLocationEditingDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("locationId", this.locationId)
                return result
            }
    }

    /**
     * Navigates from the editing screen to another instance of itself; its Bundle always holds all
     * three keys, so fromBundle on the destination never hits its missing-key errors.
     */
    private data class ActionPTORequestEditingFragmentSelf(
        val requestId: String?,
        val viewMode: String,
        val loadAssociatedObject: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_PTORequestEditingFragment_self

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestId", this.requestId)
                result.putString("viewMode", this.viewMode)
                // loadAssociatedObject is written even when false, so the destination reads the
                // explicit value rather than its default.
                result.putBoolean("loadAssociatedObject", this.loadAssociatedObject)
                return result
            }
    }

    companion object {
        fun actionPTORequestEditingFragmentToPTOLocationEditingDialog(locationId: String?): NavDirections =
                ActionPTORequestEditingFragmentToPTOLocationEditingDialog(locationId)

        /**
         * These argument-free actions pass no values to their dialogs; each factory differs only
         * in the action id it wraps.
         */
        fun actionPTORequestEditingFragmentToPTOPayrollBalanceEditingDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_PTORequestEditingFragment_to_PTOPayrollBalanceEditingDialog)

        fun actionPTORequestEditingFragmentToAmountToUseDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_PTORequestEditingFragment_to_amountToUseDialog)

        fun actionPTORequestEditingFragmentToPTOReasonTextEditingDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_PTORequestEditingFragment_to_PTOReasonTextEditingDialog)

        fun actionPTORequestEditingFragmentToPTOPTOReasonTypeDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_PTORequestEditingFragment_to_PTOPTOReasonTypeDialog)

        fun actionPTORequestEditingFragmentToPTOPolicyBottomSheetDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_PTORequestEditingFragment_to_PTOPolicyBottomSheetDialog)

        /**
         * The false default matches PTORequestEditingFragmentArgs, so omitting the parameter here
         * and omitting the key on the receiving side decode the same way.
         */
        fun actionPTORequestEditingFragmentSelf(
            requestId: String?,
            viewMode: String,
            loadAssociatedObject: Boolean = false
        ): NavDirections = ActionPTORequestEditingFragmentSelf(requestId, viewMode, loadAssociatedObject)
    }
}
